// Stand-in for AndroidX ActivityCompat.RequestPermissionsRequestCodeValidator, under the names of
// the app's build.
package d.j.b.b;

public interface b_2 {
    void c(int requestCode);
}
