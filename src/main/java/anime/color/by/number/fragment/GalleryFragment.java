/*
 * Fetches a JSON object from requestUrl with Volley and turns each entry of its array into a
 * ColorItem with title, url and description. In the response callback it installs a two-column
 * staggered layout manager and a MyAppsAdapter, then registers a click handler. That handler
 * treats the tapped item's title as a package name and launches an intent whose data comes from
 * buildLink. The request queue is a static field shared by every instance and created on first
 * use.
 */
package anime.color.by.number.fragment;

import static strings.codec.runtime.StringDecoder.decode;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import anime.color.by.number.R;
import anime.color.by.number.adapter.MyAppsAdapter;
import anime.color.by.number.listener.OnItemClickListener;
import anime.color.by.number.model.ColorItem;
import anime.color.by.number.widget.SpacingItemDecoration;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GalleryFragment extends Fragment {

    private View rootView;
    private RecyclerView recyclerView;
    private StaggeredGridLayoutManager layoutManager;
    private MyAppsAdapter adapter;
    /**
     * Static, so one queue serves every instance of this fragment and is created by the first
     * load.
     */
    private static RequestQueue queue;
    private Context context;
    /**
     * Endpoint fetched by loadPictures; the response is expected to be a JSON object holding an
     * array of entries.
     */
    private final String requestUrl = decode("");

    private void setupRecyclerView() {
        // Stored before loadPictures because the click handler set up in the response uses it to
        // start the activity.
        context = getContext();
        recyclerView = rootView.findViewById(R.id.myrecyclerview);
        // RecyclerView 大小不隨內容變化
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpacingItemDecoration(2, 10, false));
        // 匯入圖片
        loadPictures();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Must be inflated before setupRecyclerView, which finds the list inside this view.
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        // 初始化RecyclerView
        setupRecyclerView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns one of three results: a prefixed link when the checked package is at or above the
     * version threshold, a fixed link that ignores name for older versions, or name unchanged when
     * that package is not installed.
     */
    public static String buildLink(Context context, String name) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(decode(""), 0);
            int versionCode = info.versionCode;
            // For example version 3002850 takes the prefixed branch and 3002849 takes the
            // fixed-link branch.
            if (versionCode >= 3002850) {
                Log.d(decode(""), decode(""));
                //新版本的跳转
                return decode("") + name;
            } else {
                Log.d(decode(""), decode(""));
                //旧版本跳转
                decode("");
                return decode("");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // 未安裝時直接使用原值
        }
        return name;
    }

    private void loadPictures() {
        // Filled inside the response callback and handed to the adapter there; it stays empty when
        // the response is not a JSON object.
        List<ColorItem> items = new ArrayList<>();
// Instantiate the RequestQueue.
        if (queue == null) {
            // Built from the activity, so the first call must run while the fragment is attached;
            // later loads reuse this queue.
            queue = Volley.newRequestQueue(getActivity());
        }
        StringRequest stringRequest = new StringRequest(Request.Method.GET, requestUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();
                        com.google.gson.Gson result = new com.google.gson.Gson(); //创建对象
                        JsonParser parser = new JsonParser(); //解析器
                        // Runs on the main thread, since Volley delivers responses there.
                        JsonElement json = parser.parse(response); //利用解析器解析JSON
                        if (json.isJsonObject()) {
                            JsonObject jsonObj = null;
                            com.google.gson.JsonArray dataArray = null;
                            jsonObj = json.getAsJsonObject();
                            dataArray = jsonObj.getAsJsonArray(decode(""));
                            // Each entry must have the three fields read below; their string
                            // values become the title, url and description.
                            for(int i = 0; i < dataArray.size(); i++){
                                JsonObject entry = dataArray.get(i).getAsJsonObject();
                                ColorItem appItem = new ColorItem();
                                appItem.setTitle(entry.get(decode("")).getAsString());
                                appItem.setUrl(entry.get(decode("")).getAsString());
                                appItem.setDescription(entry.get(decode("")).getAsString());

                                items.add(appItem);
                            }
                            Log.d(decode(""), decode("") + items);
                        }
                        // The layout manager and adapter are installed only after a response
                        // arrives, so until then, and after an error, the list shows nothing.
                        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(layoutManager);
                        adapter = new MyAppsAdapter(items, getActivity());
                        recyclerView.setAdapter(adapter);

                        adapter.setOnItemClickListener(new OnItemClickListener() {
                                                           @Override
                                                           public void onItemClick(View view) {
                                                               Log.d(decode(""), decode(""));
                                                               // Resolves the tapped view to its adapter position;
                                                               // the title at that position is used as the package
                                                               // name passed to buildLink.
                                                               int position = recyclerView.getChildAdapterPosition(view);
                                                               String packageName = adapter.getItem(position).getTitle();
                                                               Log.d(decode(""), decode("") + packageName);
                                                               Intent intent = new Intent();
                                                               intent.setAction(decode(""));
                                                               intent.setData(Uri.parse(buildLink(context, packageName)));
                                                               // Starts the activity on the context stored in
                                                               // setupRecyclerView.
                                                               context.startActivity(intent);
                                                           }
                        });
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged; no retry is made and the list keeps no adapter.
                Log.d(decode(""), decode("") + error.getMessage());
            }
        });
// Add the request to the RequestQueue.
        queue.add(stringRequest);
    }
}
