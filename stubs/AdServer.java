/*
 * The ad server's plain stand-in (an ad service is not rebuilt): `java stubs/AdServer.java PORT DIR`.
 * It listens on 127.0.0.1:PORT and answers each GET or POST with the file under DIR at the request's
 * path, also when the target comes in absolute form, as from a client that uses it as its HTTP proxy
 * (`POST http://api.adserver.example/api/... HTTP/1.1`); 404 with a short text where there is no file.
 * It prints one line per request: the method, the target and a POST's form body.
 */

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AdServer {
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        Path dir = Paths.get(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String method = exchange.getRequestMethod();
            System.out.println(method + " " + exchange.getRequestURI() + ("POST".equals(method) ? " " + body : ""));
            Path file = dir.resolve(exchange.getRequestURI().getPath().substring(1));
            int status = 200;
            byte[] answer;
            if (Files.isRegularFile(file)) {
                answer = Files.readAllBytes(file);
            } else {
                status = 404;
                answer = "no such file".getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        System.out.println("ad server stand-in on 127.0.0.1:" + port + ", serving " + dir);
    }
}
