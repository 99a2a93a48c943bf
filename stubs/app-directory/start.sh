# Starts the app directory's replacement on 127.0.0.1:443 (as root) and writes what points the app
# at it without changing its url: a hosts file and a trust store, which `mvn -Papp-directory` hands
# to the JVM. Its log, one line a request: target/app-directory/server.log
set -e
cd "$(dirname "$0")/../.."
dir=target/app-directory
mkdir -p $dir
rm -f $dir/keystore.p12 $dir/server.log
keytool -genkeypair -keystore $dir/keystore.p12 -storetype PKCS12 -storepass changeit -alias server -keyalg RSA \
  -dname CN=www.app-directory.example -ext SAN=dns:www.app-directory.example -validity 30 2>/dev/null
echo "127.0.0.1 www.app-directory.example" > $dir/hosts
java stubs/app-directory/AppDirectory.java src/main/assets $dir/keystore.p12 changeit 443 > $dir/server.log 2>&1 &
echo $! > $dir/server.pid
for i in $(seq 100); do grep -q listening $dir/server.log && exit 0; sleep 0.2; done
cat $dir/server.log
exit 1
