// Stand-in for AndroidX ActivityCompat.OnRequestPermissionsResultCallback, under the names of the
// app's build.
package d.j.b.b;

public interface a {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
