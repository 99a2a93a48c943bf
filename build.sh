# Makes R and the resource APK with Debian's aapt, and unpacks the AARs' classes (see README).
# An argument names a resource folder laid over src/main/res.
set -e
mkdir -p target/generated-sources/r target/res target/classes target/test-classes
aapt package -f -m -J target/generated-sources/r -M src/main/AndroidManifest.xml ${1:+-S $1 --auto-add-overlay} -S src/main/res \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F target/res/resources.ap_
for a in volley-1.2.1:classes core-1.6.0:classes monitor-1.8.0:test-classes; do
  (cd target/aar && rm -rf x && mkdir x && cd x && jar xf ../${a%%:*}.aar classes.jar && cd ../../${a##*:} && jar xf ../aar/x/classes.jar)
done
