// Replacement for the app's episode server, which can't be had here (JDK only):
//   java stubs/server/EpisodeServer.java [port, 8089 as base_url says] [data file]
// A form-encoded POST to /index.php with action=get_episode_list gets the episodes of serial
// fk_serial from episodes.csv; another action gets 400. Episode urls point at its empty /media/.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class EpisodeServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/episodes.csv");
        String mediaUrl = "http://localhost:" + port + "/media/";
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/index.php", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] field = pair.split("=", 2);
                if (field.length == 2) {
                    form.put(URLDecoder.decode(field[0], "UTF-8"), URLDecoder.decode(field[1], "UTF-8"));
                }
            }
            if (!"POST".equals(exchange.getRequestMethod()) || !"get_episode_list".equals(form.get("action"))) {
                send(exchange, 400, "{\"error\":\"unknown action\"}");
                return;
            }
            StringBuilder json = new StringBuilder();
            for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
                String[] episode = line.split(",", 3); // serial,file,title
                if (episode.length == 3 && episode[0].equals(form.get("fk_serial"))) {
                    json.append(json.length() == 0 ? "" : ",")
                            .append("{\"title\":\"").append(episode[2].replace("\\", "\\\\").replace("\"", "\\\""))
                            .append("\",\"videoName\":\"").append(mediaUrl).append(episode[1]).append("\"}");
                }
            }
            send(exchange, 200, "{\"episodeData\":[" + json + "]}");
        });
        server.start();
        System.out.println("Episode server on " + server.getAddress() + ", data " + data);
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
