// Stand-in for the app's backend, which is not to be had: a small HTTP server (the JDK's own) that keeps each
// user's spins and points in memory and answers the app's form POSTs with JSON that carries "status":"ok".
// Start: java [-Dbackend.rewardType=N] stubs/server/backend/Backend.java [port]   (the app's strings name port 8765)
// backend.rewardType picks the ad network that get_reward answers: 1 AdColony, 2 Unity Ads, 3 none, 4 Chartboost, 5 InMobi.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Backend {
    public static final int PORT = 8765;
    static final int DAY_SPINS = 5;
    static final int DAY_WINNING_SPINS = 2;
    static final int DAILY_REWARDS = 6;
    static final int FREE_SPIN_BOXES = 2;
    static final int FREE_SPINS = 3;
    static final int MINIMUM = 100;

    static class User {
        final int id;
        LocalDate day;
        int rs, spin, todaySpin, remainingspin, reward, successSpin, totalSpin, totalReward, freespin;

        User(int id) {
            this.id = id;
        }
    }

    private final Map<String, User> byMobile = new HashMap<>();
    private final Map<String, User> byId = new HashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("backend: listening on localhost:" + port);
    }

    public static Backend start(int port) throws IOException {
        Backend backend = new Backend();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        Map<String, Object> answer;
        try {
            answer = answer(exchange.getRequestURI().getPath().substring(1), form);
            answer.put("status", "ok");
        } catch (RuntimeException e) {
            answer = new LinkedHashMap<>();
            answer.put("status", "error");
            answer.put("message", String.valueOf(e.getMessage()));
        }
        byte[] body = json(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // what an endpoint answers, without its status; a RuntimeException's message is the error answered
    public synchronized Map<String, Object> answer(String endpoint, Map<String, String> form) {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (endpoint.equals("login")) {
            String mobile = form.getOrDefault("mobile_no", "").trim();
            if (mobile.isEmpty()) {
                throw new IllegalArgumentException("mobile_no is required");
            }
            User user = byMobile.computeIfAbsent(mobile, m -> new User(byMobile.size() + 1));
            byId.put(String.valueOf(user.id), user);
            answer.put("id", String.valueOf(user.id));
            return answer;
        }
        User user = byId.get(form.get("userid"));
        if (user == null) {
            throw new IllegalArgumentException("unknown userid");
        }
        if (!LocalDate.now().equals(user.day)) {
            user.day = LocalDate.now();
            user.spin = DAY_SPINS;
            user.remainingspin = DAY_WINNING_SPINS;
            user.todaySpin = 0;
            user.reward = 0;
            user.freespin = 0;
        }
        switch (endpoint) {
            case "get_info":
                answer.put("rs", user.rs);
                answer.put("spin", user.spin);
                answer.put("today_spin", user.todaySpin);
                answer.put("remainingspin", Math.min(user.remainingspin, user.spin));
                answer.put("reward", user.reward);
                answer.put("success_spin", user.successSpin);
                answer.put("total_spin", user.totalSpin);
                answer.put("total_reward", user.totalReward);
                answer.put("minimum", MINIMUM);
                answer.put("freespin", user.freespin);
                return answer;
            case "insert_data":
                if (user.spin == 0) {
                    throw new IllegalStateException("no spins left today");
                }
                user.spin--;
                user.todaySpin++;
                user.totalSpin++;
                if (form.getOrDefault("target", "0").equals("1")) {
                    user.rs += Integer.parseInt(form.get("rs"));
                    user.successSpin++;
                    user.remainingspin = Math.max(user.remainingspin - 1, 0);
                }
                return answer;
            case "get_reward":
                answer.put("type", Integer.getInteger("backend.rewardType", 1));
                return answer;
            case "save_reward":
                if (user.reward == DAILY_REWARDS) {
                    throw new IllegalStateException("all daily rewards claimed");
                }
                int point = Integer.parseInt(form.get("point"));
                user.rs += point;
                user.totalReward += point;
                user.reward++;
                return answer;
            case "save_spin":
                if (user.freespin == FREE_SPIN_BOXES) {
                    throw new IllegalStateException("all free spins earned");
                }
                user.spin += FREE_SPINS;
                user.freespin++;
                return answer;
            default:
                throw new IllegalArgumentException("no such endpoint: " + endpoint);
        }
    }

    static String json(Map<String, Object> map) {
        StringBuilder out = new StringBuilder("{");
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            out.append(out.length() > 1 ? "," : "").append('"').append(entry.getKey()).append("\":")
                    .append(value instanceof Number ? value : "\"" + value.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
        }
        return out.append('}').toString();
    }
}
