/*
 * Static helpers shared by the Robolectric tests. Writers put asset entries into the Realtime
 * Database and reports into Firestore in the shape the screens read, and readers fetch those
 * stores back. Drivers start activities, type, click and read shown text. click drains the main
 * looper after each tap, so listeners and posted work have run before a test asserts. The readers
 * call getResult at once, so they need the read task already complete when get() returns.
 */
package com.rendavex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Seeds data through the Firebase calls, drives screens and reads what they show. */
final class AppTestSupport {

    private AppTestSupport() { }

    /**
     * Arguments alternate key, value. For example, map("a", 1, "b", 2) gives {a=1, b=2}. A
     * repeated key keeps its later value, and an odd-length array throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /** Writes components/assetId/data/seconds as another client would. */
    static void entry(String assetId, long seconds, String type, String location, Map<String, Object> values) {
        // The entry key is the seconds value, which is also stored as timestamp, so two entries
        // for one asset at the same second overwrite each other.
        FirebaseDatabase.getInstance().getReference("components/" + assetId + "/data/" + seconds)
                .setValue(map("asset_type", type, "company", "ACME", "sector_location", location,
                        "timestamp", seconds, "values", values));
    }

    /**
     * The asset id is stored both at the top level and inside alertaRelacionada. fecha is an
     * Object so tests can pass a Timestamp, epoch millis or any other type.
     */
    static void report(String assetId, String tipo, Object fecha) {
        FirebaseFirestore.getInstance().collection("reports").add(map("idActivo", assetId,
                "alertaRelacionada", map("idActivo", assetId, "tipo", tipo, "fecha", fecha)));
    }

    static DataSnapshot components() {
        return FirebaseDatabase.getInstance().getReference("components").get().getResult();
    }

    static List<DocumentSnapshot> documents(String collection) {
        return FirebaseFirestore.getInstance().collection(collection).get().getResult().getDocuments();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // already resumed and shown.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent forAsset(Class<?> screen, String assetId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("asset_id", assetId);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Robolectric removes the intent from the shadow's queue, so a second call after a single
     * start returns null.
     */
    static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Binds every row of a list through its adapter, as the list shows them. */
    static List<View> rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        // Holders are created and bound by hand, one per position, so rows exist without a layout
        // pass. An adapter with no items gives an empty list.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }
}
