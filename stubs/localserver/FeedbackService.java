/*
 * Stand-in for the feedback service behind KeYi/HttpUtilXYPro: payment screenshots (stored under
 * files/ and served back by name), requests to move VIP from an old device with their review state
 * (kept in suggestions.json), and Alipay orders, which are billing: the order is handed out but
 * nothing here ever confirms a payment.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

public class FeedbackService {
    private static final Gson GSON = new Gson();
    private final File mDataDir;
    private final File mSuggestionFile;

    public static void register(LocalServer server) {
        FeedbackService service = new FeedbackService(server.getDataDir());
        server.route("/suggestion/uploadimg", service::uploadImg);
        server.route("/suggestion/add", service::add);
        server.route("/suggestion/list", service::list);
        server.route("/pay/zfbpay", service::zfbPay);
    }

    private FeedbackService(File dataDir) {
        mDataDir = dataDir;
        mSuggestionFile = new File(dataDir, "suggestions.json");
    }

    /** The body is the image; it is stored as files/<dev_id>_<random>.<ext> and that name is the answer. */
    private LocalServer.Response uploadImg(LocalServer.Request request) throws IOException {
        String devId = String.valueOf(request.query.get("dev_id")).replaceAll("[^A-Za-z0-9_-]", "");
        String fileName = String.valueOf(request.query.get("file_name"));
        String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "") : ".jpg";
        if (request.body.length == 0) {
            return answer(1, "图片为空", null);
        }
        String name = devId + "_" + UUID.randomUUID().toString().replace("-", "") + ext;
        Files.write(new File(mDataDir, "files/" + name).toPath(), request.body);
        return answer(0, "", name);
    }

    /** A new request starts under review (check state 0). */
    private synchronized LocalServer.Response add(LocalServer.Request request) throws IOException {
        JsonObject suggestion = request.bodyJson(JsonObject.class);
        if (suggestion == null || !suggestion.has("dev_id") || !suggestion.has("suggestion_name")) {
            return answer(1, "参数错误", null);
        }
        suggestion.addProperty("suggestion_id", UUID.randomUUID().toString());
        suggestion.addProperty("suggestion_check_state", 0);
        JsonArray all = readAll();
        all.add(suggestion);
        Files.write(mSuggestionFile.toPath(), GSON.toJson(all).getBytes(StandardCharsets.UTF_8));
        return answer(0, "", null);
    }

    /** The requests of one device and app, in the order they were made. */
    private synchronized LocalServer.Response list(LocalServer.Request request) throws IOException {
        JsonObject query = request.bodyJson(JsonObject.class);
        JsonArray mine = new JsonArray();
        for (JsonElement element : readAll()) {
            JsonObject suggestion = element.getAsJsonObject();
            if (query != null && query.has("dev_id") && suggestion.get("dev_id").equals(query.get("dev_id"))
                    && String.valueOf(suggestion.get("app_packname")).equals(String.valueOf(query.get("app_packname")))) {
                mine.add(suggestion);
            }
        }
        return answer(0, "", mine);
    }

    /** The order info for the Alipay client; it stays unpaid. */
    private LocalServer.Response zfbPay(LocalServer.Request request) {
        JsonObject order = request.bodyJson(JsonObject.class);
        if (order == null || !order.has("order_id") || !order.has("app_pay_money")) {
            return answer(1, "下单失败", null);
        }
        return answer(0, "", "out_trade_no=" + order.get("order_id").getAsString() + "&total_amount=" + order.get("app_pay_money").getAsString());
    }

    private JsonArray readAll() throws IOException {
        if (!mSuggestionFile.isFile()) {
            return new JsonArray();
        }
        return GSON.fromJson(new String(Files.readAllBytes(mSuggestionFile.toPath()), StandardCharsets.UTF_8), JsonArray.class);
    }

    private static LocalServer.Response answer(int errcode, String errmsg, Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errcode", errcode);
        answer.addProperty("errmsg", errmsg);
        if (data != null) {
            answer.add("data", GSON.toJsonTree(data));
        }
        return LocalServer.Response.json(answer);
    }
}
