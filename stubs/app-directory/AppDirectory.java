// Replacement for the app directory server (https://www.app-directory.example), which can't be had
// here. It answers .../apis/get_apps.php?filter=<section> with that section's apps, read from the
// JSON that the app bundles, and 404 for an unknown section; each request is logged.
// Run: java AppDirectory.java <assets folder> <PKCS12 key store> <password> <port>
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AppDirectory {
    public static void main(String[] args) throws Exception {
        Path assets = Path.of(args[0]).toAbsolutePath().normalize();
        char[] password = args[2].toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[1])) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[3])), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            String filter = null;
            String query = exchange.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("filter=")) {
                    filter = pair.substring("filter=".length());
                }
            }
            Path file = filter == null ? null : assets.resolve(filter + ".json").normalize();
            boolean known = exchange.getRequestURI().getPath().endsWith("/apis/get_apps.php")
                    && file != null && assets.equals(file.getParent()) && Files.isRegularFile(file);
            byte[] body = known ? Files.readAllBytes(file)
                    : "{\"error\":\"unknown section\"}".getBytes(StandardCharsets.UTF_8);
            int status = known ? 200 : 404;
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + status);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("app directory listening on 127.0.0.1:" + args[3]);
    }
}
