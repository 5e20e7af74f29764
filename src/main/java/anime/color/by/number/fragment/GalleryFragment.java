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

import c.b.c.n;
import c.b.c.o;
import c.b.c.t;
import c.b.c.v.l;
import c.b.c.v.m;
import c.e.c.f_2;
import c.e.c.i_2;
import c.e.c.k;

import java.util.ArrayList;
import java.util.List;

public class GalleryFragment extends Fragment {

    private View rootView;
    private RecyclerView recyclerView;
    private StaggeredGridLayoutManager layoutManager;
    private MyAppsAdapter adapter;
    private Context context;
    private final String requestUrl = decode("");

    private void setupRecyclerView() {
        context = p();
        recyclerView = rootView.findViewById(R.id.myrecyclerview);
        // RecyclerView 大小不隨內容變化
        recyclerView.setHasFixedSize(true);
        recyclerView.i(new SpacingItemDecoration(2, 10, false));
        // 匯入圖片
        loadPictures();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        // 初始化RecyclerView
        setupRecyclerView();
        return rootView;
    }

    @Override
    public void y0() {
        super.y0();
    }

    public static String buildLink(Context context, String name) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(decode(""), 0);
            int versionCode = info.versionCode;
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
        List<ColorItem> items = new ArrayList<>();
// Instantiate the RequestQueue.
        n queue = m.a(h());
        l stringRequest = new l(0, requestUrl,
                new o.b_2<String>() {
                    @Override
                    public void a(String response) {
                        c.e.c.d_2 gson = new c.e.c.d_2();
                        c.e.c.c_2 result = new c.e.c.c_2(); //创建对象
                        k parser = new k(); //解析器
                        f_2 json = parser.c(response); //利用解析器解析JSON
                        if (json.A()) {
                            i_2 jsonObj = null;
                            c.e.c.e_2 dataArray = null;
                            jsonObj = json.v();
                            dataArray = jsonObj.F(decode(""));
                            for(int i = 0; i < dataArray.size(); i++){
                                i_2 obj = dataArray.D(i).v();
                                ColorItem appItem = new ColorItem();
                                appItem.setTag(obj.E(decode("")).x());
                                appItem.setUrn(obj.E(decode("")).x());
                                appItem.setFeedback(obj.E(decode("")).x());

                                items.add(appItem);
                            }
                            Log.d(decode(""), decode("") + items);
                        }
                        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(layoutManager);
                        adapter = new MyAppsAdapter(items, h());
                        recyclerView.setAdapter(adapter);

                        adapter.setOnItemClickListener(new OnItemClickListener() {
                                                           @Override
                                                           public void onItemClick(View view) {
                                                               Log.d(decode(""), decode(""));
                                                               int position = recyclerView.e0(view);
                                                               String packageName = adapter.getItem(position).getTitle();
                                                               Log.d(decode(""), decode("") + packageName);
                                                               Intent intent = new Intent();
                                                               intent.setAction(decode(""));
                                                               intent.setData(Uri.parse(buildLink(context, packageName)));
                                                               context.startActivity(intent);
                                                           }
                        });
                    }
                }, new o.a_2() {

            @Override
            public void a(t error) {
                Log.d(decode(""), decode("") + error.getMessage());
            }
        });
// Add the request to the RequestQueue.
        queue.a(stringRequest);
    }
}
