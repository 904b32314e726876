package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ellerex.pinyin01.entity.splite.FruitsLite;
import com.ellerex.pinyin01.entity.splite.TextLite;
import com.ellerex.pinyin01.entity.splite.VegetableLite;
import com.ellerex.pinyin01.net.AppExecutors;
import com.ellerex.pinyin01.net.DataResponse;
import com.ellerex.pinyin01.net.HttpUtils;
import com.ellerex.pinyin01.net.common.CommonApiService;
import com.ellerex.pinyin01.net.common.dto.LookupDto;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

/**
 * Seeds the character, vegetable and fruit tables from the JSON files in assets, each only while
 * its table is empty. Rows are saved in file order, which is the order the screens page through.
 */
public class ContentLoader {

    public static void loadLearnData(Context context) {
        seed(context, "learn.json", TextLite.class);
    }

    public static void loadVegetableData(Context context) {
        seed(context, "vegetables.json", VegetableLite.class);
    }

    public static void loadFruitsData(Context context) {
        seed(context, "fruits.json", FruitsLite.class);
    }

    /**
     * Reads a JSON array of rows whose keys are the model's field names and saves it in one go.
     * Runs on the caller's thread.
     */
    static <T extends LitePalSupport> void seed(Context context, String asset, Class<T> model) {
        // Any existing row skips the whole file. Changing an asset does not reach installs whose
        // table already has rows.
        if (LitePal.count(model) > 0) {
            return;
        }
        // UTF-8 is stated explicitly so Chinese text does not depend on the platform default
        // charset.
        try (Reader in = new InputStreamReader(context.getAssets().open(asset), StandardCharsets.UTF_8)) {
            // The token carries the model class at run time. Without it Gson would build maps
            // instead of model rows.
            List<T> rows = new Gson().fromJson(in, TypeToken.getParameterized(List.class, model).getType());
            LitePal.saveAll(rows);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for a character that is not in the local table. The callback runs on the
     * main thread with the character and its reading, or with null when the server has none.
     */
    public void lookupAsync(Context context, String text, LookupCallback callback) {
        // The request runs on the network pool. The callback must not touch views until it has
        // been posted back.
        AppExecutors.runNetworkIO(() -> {
            DataResponse<String> response = HttpUtils.getInstance().getService(CommonApiService.class).lookup(new LookupDto(text));
            TextLite result = null;
            // Any unsuccessful response ends in null, so the callback cannot tell "not found" from
            // a failed request.
            if (response.success()) {
                result = new TextLite();
                result.setText(text);
                result.setSpell(response.getData());
            }
            // This copy exists because the lambda below needs an effectively final variable.
            TextLite found = result;
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(found));
        });
    }

    public interface LookupCallback {
        void onResult(TextLite result);
    }
}
