/*
 * Small working replacement for the park and tourism server (not to be had here), on plain JDK
 * code. It answers the paths of util/NetURL under any prefix from its own data files
 * (stubs/data/parks.tsv, stubs/data/spots.tsv) and serves files under /PublicV2/ from
 * stubs/data/PublicV2. Parameters come from the query string or a form body.
 *
 * Start by itself: java stubs/java/server/ParkTourServer.java [port] [data folder]
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ParkTourServer {

    private static final double EARTH_RADIUS = 6371000;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/data");
        HttpServer server = start(port, data);
        System.out.println("park and tourism server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Binds 127.0.0.1 on the given port (0 for a free one) and serves the data folder. */
    public static HttpServer start(int port, Path data) throws IOException {
        List<String[]> parks = read(data.resolve("parks.tsv"));
        List<String[]> spots = read(data.resolve("spots.tsv"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                String path = exchange.getRequestURI().getPath();
                Map<String, String> params = params(exchange);
                if (path.contains("/PublicV2/")) {
                    Path file = data.resolve("PublicV2").resolve(path.substring(path.indexOf("/PublicV2/") + 10)).normalize();
                    if (file.startsWith(data.resolve("PublicV2")) && Files.isRegularFile(file)) {
                        send(exchange, 200, Files.readAllBytes(file));
                    } else {
                        send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
                    }
                } else if (path.endsWith("/general/parkingspace/share/searchParks")) {
                    json(exchange, "{\"list\":" + searchParks(parks, params) + "}");
                } else if (path.endsWith("/general/park/getParkInfo")) {
                    String found = parks.stream().filter(p -> p[0].equals(params.get("parkID")))
                            .map(p -> park(p, null)).collect(Collectors.joining(","));
                    json(exchange, "{\"list\":[" + found + "]}");
                } else if (path.endsWith("/general/tourismintroduce/searchScenicSpots")) {
                    json(exchange, searchScenicSpots(spots, params));
                } else {
                    send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
                }
            } catch (RuntimeException e) {
                send(exchange, 400, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    /** Parks within distanceMax metres of coordX/coordY (Baidu) with at least spaceCountMin free spaces, nearest first. */
    private static String searchParks(List<String[]> parks, Map<String, String> params) {
        double x = Double.parseDouble(params.get("coordX"));
        double y = Double.parseDouble(params.get("coordY"));
        double max = Double.parseDouble(params.getOrDefault("distanceMax", "1000"));
        int spaceMin = Integer.parseInt(params.getOrDefault("spaceCountMin", "0"));
        int limit = Integer.parseInt(params.getOrDefault("limitNum", "20"));
        return "[" + parks.stream()
                .filter(p -> Integer.parseInt(p[4]) >= spaceMin)
                .map(p -> new Object[]{p, distance(x, y, Double.parseDouble(p[2]), Double.parseDouble(p[3]))})
                .filter(o -> (double) o[1] <= max)
                .sorted(Comparator.comparingDouble(o -> (double) o[1]))
                .limit(limit)
                .map(o -> park((String[]) o[0], (Double) o[1]))
                .collect(Collectors.joining(",")) + "]";
    }

    /** Spots whose centre lies within distance metres of coordX/coordY (Gaode longitude and latitude). */
    private static String searchScenicSpots(List<String[]> spots, Map<String, String> params) {
        double x = Double.parseDouble(params.get("coordX"));
        double y = Double.parseDouble(params.get("coordY"));
        double max = Double.parseDouble(params.getOrDefault("distance", "10000"));
        return "[" + spots.stream().filter(s -> {
            String[] centre = s[2].split(" ");
            return distance(x, y, Double.parseDouble(centre[0]), Double.parseDouble(centre[1])) <= max;
        }).map(s -> String.format("{\"id\":%s,\"scenicSpotName\":\"%s\",\"centerCoordinate\":\"%s\",\"coordinate\":\"%s\","
                + "\"briefIntroductionUrl\":\"%s\",\"detailedIntroductionUrl\":\"%s\"}", s[0], s[1], s[2], s[3], s[4], s[5]))
                .collect(Collectors.joining(",")) + "]";
    }

    private static String park(String[] p, Double distance) {
        return String.format("{\"parkID\":%s,\"parkName\":\"%s\",\"coordinateX\":%s,\"coordinateY\":%s,\"spaceCount\":%s%s%s}",
                p[0], p[1], p[2], p[3], p[4], p.length > 5 && !p[5].isEmpty() ? ",\"address\":\"" + p[5] + "\"" : "",
                distance == null ? "" : ",\"distance\":" + Math.round(distance));
    }

    /** Metres between two longitude/latitude points on a sphere. */
    private static double distance(double lng1, double lat1, double lng2, double lat2) {
        double h = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }

    private static List<String[]> read(Path file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                rows.add(line.split("\t", -1));
            }
        }
        return rows;
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void json(HttpExchange exchange, String data) throws IOException {
        send(exchange, 200, ("{\"success\":true,\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", status == 200 && body.length > 0 && body[0] == '{'
                ? "application/json; charset=utf-8" : "application/octet-stream");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
