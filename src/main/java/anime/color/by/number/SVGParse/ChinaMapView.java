/*
 * Displays a color-by-number picture built from SVG paths as a custom View. loadMap turns each
 * SvgPath into a MapRegion grouped by its color string, and records a label point and size per
 * region in lists kept index-aligned with regions. selectColor highlights one group's unfilled
 * regions. A tap (gesture detector to selectRegionAt) or fillAll then marks regions filled,
 * removes them from the live lists, saves the picks through SettingsStore and writes an Item row
 * through Room on a worker thread. onDraw paints the remaining regions with number labels and
 * reports back through Callback; loadMap and setCallbackListener must run before any color, tap or
 * fill.
 */
package anime.color.by.number.SVGParse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.room.Room;

import anime.color.by.number.R;
import anime.color.by.number.Room.AppDatabase;
import anime.color.by.number.Room.Item;
import anime.color.by.number.Room.ItemDao;
import anime.color.by.number.colorpicker.ColorPickerAdapter;
import anime.color.by.number.geometry.PolyLabel;
import anime.color.by.number.prefs.SettingsStore;

import strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps regions, centerXs, centerYs and regionSizes as parallel lists: index i in each describes
 * the same shape, so every add or remove must touch all four at the same index or labels land on
 * the wrong region.
 */
public class ChinaMapView extends View{
    private Paint paint; // Paint对象
    private MapRegion selectedRegion;//选中区域
    /**
     * Holds only regions not yet filled; selectRegionAt and fillAll remove entries, so positions
     * shift after every fill.
     */
    public List<MapRegion> regions; // 所有可着色区域集合
    public List<MapRegion> emptyRegions; // 无名称区域集合
    /**
     * MapRegion inherits equals, so contains and remove on this list match by object identity.
     */
    public List<MapRegion> filledRegions; // 已填充区域集合
    /**
     * Stays null until the first selectColor, and onDraw treats null as "nothing highlighted".
     */
    public List<MapRegion> highlightRegions; // 当前高亮区域集合
    private List<Integer> colorList; // 颜色列表
    /**
     * False until setMapColor runs; while false, selectRegionAt matches no region, so taps do
     * nothing before a color is chosen.
     */
    private Boolean colorActive;//颜色相关
    public Boolean fillCurrent;
    /**
     * Keyed by group index (position in colorList); value is how many paths carry that color.
     */
    private Map<Integer, Integer> regionCounts; // 每组区域数量
    /**
     * Seeded to 0 per group by loadMap and overwritten from saved values in restore mode;
     * selectRegionAt increments it.
     */
    private Map<Integer, Integer> regionProgress; // 每组已填充数量
    /**
     * Set by a fill and consumed by onDraw, which turns it into needsReset so a redraw callback
     * fires once.
     */
    public boolean needsRedraw;

    /**
     * Updated only when setMapColor finds at least one unfilled region of the requested group;
     * taps must match this group to fill.
     */
    private int currentGroup;
    public boolean needsReset;
    /**
     * Region ids restored from settings in restore mode; stays null in other modes, so readers
     * check for null.
     */
    private ArrayList<Integer> excludedIds;
    private ItemDao mapDao;

    /**
     * The selected lists hold restored plus newly filled entries and are written back whole on
     * each fill; the saved lists hold only what loadMap restored.
     */
    private ArrayList<String> selectedNames;
    private ArrayList<Integer> selectedIds;
    private ArrayList<String> savedNames;
    private ArrayList<Integer> savedIds;
    private ArrayList<String> selectedColors;
    private ArrayList<String> savedColors;
    private String mapTitle;
    private String mapSource;
    private String colorHex;

    /**
     * Progress count last written for currentGroup by selectRegionAt.
     */
    public int filledCount;

    public boolean skipLabels;
    /**
     * Flipped between two parsed colors by the timers in setMapColor and used as the fill of
     * highlighted regions.
     */
    private int highlightColor;
    private SettingsStore store;
    /**
     * Ensures onFirstFill fires at most once per view, from either selectRegionAt or fillAll.
     */
    private Boolean progressStarted;

    private GestureDetectorCompat mGestureDetector;
    public Boolean touchEnabled;//点击解锁

    private String mapMode;
    private String mapKey;
    private Callback callback;
    private Boolean labelsHidden;

    /**
     * Read by MapRegion.draw; both gesture handlers leave it false again right after setting it.
     */
    public Boolean pressFlag;
    private int minWidth;//最小宽度
    private int minHeight;//最小高度
    private int bottomPadding;//底部内边距
    /**
     * Label x positions, one per entry in regions at the same index, appended by recordCentroid.
     */
    private List<Float> centerXs;//label辅助数组
    private List<Float> centerYs;//label辅助数组
    /**
     * Third value from PolyLabel.polylabel per region, used to size and gate the number label.
     */
    private List<Float> regionSizes;//label辅助数组
    private int textColor = Color.DKGRAY;
    private RectF mapBounds;
    /**
     * View width divided by map bounds width, set in onMeasure; stays 1 until a measure with
     * bounds happens.
     */
    private float mapScale = 1;

    /**
     * Starts at 0, so drawLabel's size * zoomLevel > 8 test fails and no labels appear until
     * setScale passes a positive zoom.
     */
    public float zoomLevel;

    static {
        // Runs the decoder once when the class is loaded, before any instance exists.
        StringDecoder.decode("");
    }

    /**
     * Only the layout-inflation constructor is provided, so the view is created from XML with
     * attributes.
     */
    public ChinaMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    /**
     * 初始化控件参数
     */
    private void initView(AttributeSet attrs, int defStyleAttr) {
        // One shared anti-aliased Paint is reused by every MapRegion.draw call, which resets style
        // and color each time.
        paint = new Paint();
        paint.setAntiAlias(true);
        minWidth = getContext().getResources().getDimensionPixelSize(R.dimen.map_min_width);
        minHeight = getContext().getResources().getDimensionPixelSize(R.dimen.map_min_height);
        filledRegions = new ArrayList<>();
        progressStarted = false;
        fillCurrent = false;
        centerXs = new ArrayList<>();
        centerYs = new ArrayList<>();
        regionSizes = new ArrayList<>();
        needsRedraw = false;
        regionCounts = new HashMap<>();
        regionProgress = new HashMap<>();
        store = new SettingsStore(getContext());
        selectedNames = new ArrayList<>();
        selectedIds = new ArrayList<>();
        savedNames = new ArrayList<>();
        savedIds = new ArrayList<>();
        selectedColors = new ArrayList<>();
        savedColors = new ArrayList<>();

        // Each view builds its own Room database instance with migration 1→2 attached; queries are
        // later run on worker threads.
        AppDatabase db = Room.databaseBuilder(getContext(), AppDatabase.class, StringDecoder.decode(""))
        .addMigrations(AppDatabase.MIGRATION_1_2)
        .build();
        mapDao = db.itemDao();

        touchEnabled = true;//点击解锁
        pressFlag = false;

        skipLabels = false;
        //创建背景纹理着色器
        Bitmap texture = BitmapFactory.decodeResource(getResources(), R.drawable.textrue);
        Shader textureShader = new BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // Touch handling goes entirely through this detector; onTouchEvent forwards every event
        // here.
        mGestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {

                // Building this log message calls onSingleTapUp, so every down also clears
                // touchEnabled and pressFlag before the lookup.
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + onSingleTapUp(e));


                // Raw view coordinates; selectRegionAt divides them by mapScale to reach path
                // coordinates.
                float x = e.getX();
                float y = e.getY();
                selectRegionAt((int) x, (int) y);
                // Returning true from onDown keeps the detector receiving the rest of the gesture,
                // so long-press and tap-up can fire.
                return true;
            }

            // 长按
            @Override
            public void onLongPress(MotionEvent e) {
                //如果是可触摸的，再次点击会触发
                if (touchEnabled) {
                    // The next line overwrites both flags, so the net effect of a long press while
                    // enabled is touchEnabled and pressFlag both false.
                    pressFlag = true;
                    //禁用触摸，点击即消失
                    touchEnabled = pressFlag = false;


                }
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            // 单步抬起
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                //如果是可触摸的，再次点击会触发
                if (touchEnabled) {
                    // As in onLongPress, pressFlag is true only between this line and the next,
                    // which leaves both flags false.
                    pressFlag = true;

                    //禁用触摸，点击即消失
                    touchEnabled = pressFlag = false;
                }
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                return true;
            }
        });

        colorActive = false;
        bottomPadding = getResources().getDimensionPixelSize(R.dimen.map_bottom_padding);
        needsReset = false;
        labelsHidden = false;
    }

    /**
     * 记录每个区域文字绘制的中心点坐标

     * @param path Path对象，用于获取区域的多边形坐标
     */
    private void recordCentroid(Path path) {

        // Samples each contour of the path every 10 units, so a contour 35 units long yields
        // points at 0, 10, 20 and 30; each contour becomes one ring.
        List<List<geo.point.Coordinate3D>> rings = new ArrayList<>();
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float coord[] = { 0f, 0f };
        do {
            List<geo.point.Coordinate3D> ring = new ArrayList<>();
            // getLength refers to the current contour only; nextContour moves the measure to the
            // following one.
            for (float distance = 0; distance < pathMeasure.getLength(); distance += 10) {
                pathMeasure.getPosTan(distance, coord, null);
                ring.add(geo.point.Coordinate3D.of(coord[0], coord[1]));
            }
            rings.add(ring);
        } while (pathMeasure.nextContour());
        geo.path.PathGroups pathGroups = geo.path.PathGroups.of(rings);
        // Precision 1.0 is passed to polylabel; the result holds x, y and a size value, read as
        // indices 0, 1 and 2.
        double[] result = PolyLabel.polylabel(pathGroups, 1.0);
        float xPoint = (float) result[0];
        float yPoint = (float)result[1];
        float size = (float)result[2];

        // Appending here keeps alignment only if recordCentroid is called exactly once per region,
        // in the same order regions are appended.
        centerXs.add(xPoint);
        centerYs.add(yPoint);
        regionSizes.add(size);

    }



    /**
     * 根据点击的位置去获取具体的点击区域
     *
     * @param x 点击的X坐标
     * @param y 点击的Y坐标
     */
    private boolean selectRegionAt(int x, int y) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));

                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + x);

// Returns true only when a region was found, and fills it only if it was not filled before.
MapRegion region = null;
needsRedraw = false;
            int positionInArrayList = 0;

        if(regions == null){

            return false;

        }else{
            for (int i = 0; i < regions.size(); i++) {
                MapRegion candidate = regions.get(i);
                // Touch point scaled back into path space: with mapScale 0.5, a tap at (300, 200)
                // is tested at (600, 400).
                if (candidate.contains((int) (x / mapScale), (int) (y / mapScale))) { // 判断改点是否在该区域内
                    // The first region in list order that contains the point and belongs to the
                    // active group wins; regions of other groups under the finger are ignored.
                    if(colorActive&&candidate.getGroup()== currentGroup){

                        positionInArrayList = i;
                        region = candidate;
                        break;
                    }


                }
            }
        }


        // A region already in filledRegions is not filled again, so repeated taps do not
        // double-count progress.
        if(region!=null&&!filledRegions.contains(region)){

               // onFirstFill is skipped in the mode that matches this decoded string and otherwise
               // fires once per view.
               if(!progressStarted&&!mapMode.equals(StringDecoder.decode(""))){
                    callback.onFirstFill();
                    progressStarted = true;
               }



            {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                // onPrepare is called before any state changes, so the listener sees the view as
                // it was before this fill.
                callback.onPrepare();
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + filledRegions);
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + region);
                selectedRegion = region;
                filledRegions.add(region);
                // Each list is saved under mapKey plus its own suffix, written whole after
                // appending the new entry; the three lists grow together, so index c in each
                // describes the same fill.
                String prefKey = mapKey + StringDecoder.decode("");
                selectedNames.add(selectedRegion.getName());
                store.putStringList(prefKey, selectedNames);

                prefKey = mapKey + StringDecoder.decode("");
                selectedIds.add(selectedRegion.getId());
                store.putIntList(prefKey, selectedIds);

                prefKey = mapKey + StringDecoder.decode("");
                selectedColors.add(colorHex);
                store.putStringList(prefKey, selectedColors);





                // The Room lookup and write run off the UI thread; they upsert a row keyed by
                // mapKey, updating it if found and inserting it otherwise.
                Thread databaseThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Item existingItem = mapDao.findByTitle(mapKey);

                        if (existingItem != null) {

                            Item updatedItem = new Item(mapKey, mapSource, mapTitle, StringDecoder.decode(""), 1);

                            mapDao.update(updatedItem);
                        } else {

                        ArrayList<anime.color.by.number.Room.Item> tempMaps = new ArrayList<anime.color.by.number.Room.Item>();
                        tempMaps.add(new anime.color.by.number.Room.Item(mapKey, mapSource, mapTitle, StringDecoder.decode(""), 1));
                        mapDao.insertAll(tempMaps);
                    }
                    }
                });
                databaseThread.start();

                // Reads the group's count seeded by loadMap, then stores it back incremented; e.g.
                // 4 becomes 5.
                filledCount = regionProgress.get(currentGroup);

                filledCount++;
                regionProgress.put(currentGroup, filledCount);


                // The listener is told about the single filled region with filled set to false.
                callback.onRegionChanged(selectedRegion, false);
                needsRedraw = true;
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + colorList);


             // The region and its label data are removed at the same index found in the loop,
             // keeping the four parallel lists aligned.
             regions.remove(region);
             centerXs.remove(positionInArrayList);
             centerYs.remove(positionInArrayList);
             regionSizes.remove(positionInArrayList);

             // postInvalidate is usable from any thread and schedules onDraw, which turns
             // needsRedraw into a redraw callback.
             postInvalidate();
            }



        }




        return region != null;
    }

    /**
     * 设置地图控件的主颜色
     * @param group 传入的颜色值
     */
    private void setMapColor(int group) {
        // Both colors are parsed from decoded strings; the highlight starts in the first one.
        int originalColor = Color.parseColor(StringDecoder.decode(""));
        int flashColor = Color.parseColor(StringDecoder.decode(""));
        highlightColor = originalColor;
          // Handler() binds to the calling thread's looper, so this method must be called on a
          // thread with a looper, normally the UI thread.
          Handler handler = new Handler();
        // Timeline: original color at once, flash color after 200 ms, original again after 400 ms,
        // each step followed by a redraw.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                // 设置为变色颜色
                highlightColor = flashColor;
                // 重绘 View
                postInvalidate();
            }
        }, 200); // 在200毫秒后开始变色效果

        // 在400毫秒后将颜色变回原始颜色
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                highlightColor = originalColor;
                postInvalidate();
            }
        }, 400);


        // Rebuilt on every call, so selecting a new color drops the previous highlight set.
        highlightRegions = new ArrayList<>();
        Boolean inMyMap;

        colorActive = true;
        for (int i = 0; i < regions.size(); i++) {
            MapRegion region = regions.get(i);
            inMyMap = false;

// In restore mode, a region whose id appears in savedIds counts as already filled; the ids are
// compared as strings.
if(mapMode.equals(StringDecoder.decode(""))) {
    for (int c = 0; c < savedNames.size(); c++) {
        if (String.valueOf(region.getId()).equals(String.valueOf(savedIds.get(c)))) {
            inMyMap = true;
        }
    }
}

            // Filled or restored regions are left untouched, so their fill color is not reset.
            if(filledRegions.contains(region)||inMyMap) {
                //skip
            }
            else{

                // currentGroup changes only when this group still has an unfilled region; with
                // none left, taps keep matching the previous group.
                if (region.getGroup() == group) {
                highlightRegions.add(region);
                currentGroup = group;
                }
                // Every unfilled region, in or out of the group, is reset to white.
                region.setFillColor(Color.WHITE);
            }

            }






        }

    /**
     * Hides labels for one frame: the flag is set, a draw is queued, and a posted task calls
     * onRedraw and clears the flag again.
     */
    public void setHideLabels(Boolean hideLabels) {
        labelsHidden = hideLabels;
        postInvalidate();

        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {

                callback.onRedraw();

                labelsHidden = false;
            }
        });
    }

    /**
     * Builds regions from svgs, restores saved progress in restore mode and replaces regions and
     * emptyRegions; it appends to the selected and saved lists rather than clearing them.
     */
    public String loadMap(List<SvgPath> svgs, String id, String mode, RectF bounds, String title, String folder) {

        List<MapRegion> regions = new ArrayList<>();
         List<MapRegion> empties = new ArrayList<>();

       mapKey = id;
        mapMode = mode;
        mapTitle = title;
       mapSource = folder;


        // Restore mode reads names, ids and colors saved by earlier fills; the loop indexes all
        // three with c, so the stored lists must be the same length.
        if(mapMode.equals(StringDecoder.decode(""))){
            SettingsStore myStore = new SettingsStore(getContext());
            ArrayList<String> retrievedNames = myStore.getStringList(id+StringDecoder.decode(""));
            excludedIds = myStore.getIntList(id+StringDecoder.decode(""));
            ArrayList<String> retrievedColors = myStore.getStringList(id+StringDecoder.decode(""));
            for(int c = 0; c < retrievedNames.size(); c++){

                    savedNames.add(retrievedNames.get(c));
                    savedIds.add(excludedIds.get(c));
                    savedColors.add(retrievedColors.get(c));
                    selectedNames.add(retrievedNames.get(c));
                    selectedIds.add(excludedIds.get(c));
                    selectedColors.add(retrievedColors.get(c));


            }

        }
        //讲不同的颜色分组
        Map<String, List<String>> colorsMap = new HashMap<>();



//创建颜色列表
        //        根据paths分组生成颜色列表


        if (svgs != null) {
            // A path's id is treated as its color string: it becomes the region name and is later
            // parsed with Color.parseColor.
            for (int i = 0; i < svgs.size(); i++) {
                SvgPath svgPath = svgs.get(i);

                //获取每个区域的名称
                String pathName = svgPath.getId();

                /**
                 * 如果区域名称不为空
                 */

                if (pathName != null){
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + pathName);
                    //按颜色分组：没有对应集合就新建一个，然后把相同颜色的区域添加到集合里去

                    // 该名称的区域不加入任何集合
                    if (pathName.equals(StringDecoder.decode(""))) {
                        continue;
                    }
                    // 创建区域，计算边界，并设置名称和id
                    MapRegion region = new MapRegion();
                    region.setPath(svgPath.getPath());
                    RectF pathBounds = new RectF();
                    svgPath.getPath().computeBounds(pathBounds, true);

                    region.setLabel(pathName);
                    region.setName(pathName);
                    // The region id is the path's index in svgs, so ids stay stable across loads
                    // only while the SVG order stays the same.
                    region.setId(i);
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + pathName);
                        // colorsMap gathers one entry per distinct color name; the list size is
                        // the count of paths with that color.
                        List<String> idList = colorsMap.get(pathName);
                    if (idList == null || idList.isEmpty() ) {
                        idList = new ArrayList<>();
                        colorsMap.put(pathName, idList);
                    }
                     idList.add(pathName);

                    // In restore mode, ids in excludedIds were filled earlier, so they get no
                    // region and no centroid; the mode test runs first, so excludedIds is not read
                    // when it is null.
                    if((mode.equals(StringDecoder.decode("")))&&excludedIds.contains(i)){

                    }else{
                        recordCentroid(svgPath.getPath());


                        regions.add(region);

                    }
            }

                    else{
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                        MapRegion region = new MapRegion();
                        region.setPath(svgPath.getPath());
                        region.setLabel(StringDecoder.decode(""));
                        region.setName(StringDecoder.decode(""));
                        empties.add(region);
                    }
        }
      }



//把每种颜色转换为颜色值，并初始化每组的区域数量和进度
        List<Integer> tempColorList = new ArrayList<>();
        // Group numbers follow HashMap iteration order, not path order; e.g. colors A, B, A give
        // two groups with counts 2 and 1, numbered 0 and 1 in whatever order the map yields them.
        int counter = 0;
        for (Map.Entry<String, List<String>> entry : colorsMap.entrySet()) {
            // 获取键（颜色字符串）和值（该颜色的区域列表）
            String colorText = entry.getKey();
            int color = Color.parseColor(colorText);
            counter++;
            tempColorList.add(color);
            colorList = tempColorList;
            regionCounts.put(counter - 1, entry.getValue().size());
            regionProgress.put(counter - 1, 0);
        }
        // Saved progress is stored as a string-to-string map; both key and value are parsed as
        // integers and override the zero seeds.
        if(mapMode.equals(StringDecoder.decode(""))){
            String prefKey = mapKey + StringDecoder.decode("");
            Map<String, String> savedMap = ColorPickerAdapter.loadMap(getContext(), prefKey);
            for (String key : savedMap.keySet()) {
                int valueAsInt = Integer.valueOf(savedMap.get(key));
                int convertedKey = Integer.valueOf(key);
                regionProgress.put(convertedKey, valueAsInt);

            }

        }

        // A region's group is its color's index in colorList, so the same index appears as the
        // label number and as the key in regionCounts.
        for (MapRegion region : regions) {
            // 按颜色在colorList中的位置设置分组
                int color = Color.parseColor(region.getName());
                if (colorList.contains(color)) {
                    region.setGroup(colorList.indexOf(color));
                }






        }

// Regions are published only after centroids and groups are set, so a draw never sees a half-built
// list.
this.regions = regions;
        this.emptyRegions = empties;

        this.mapBounds = bounds;

        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + this.regions.size());
        // Always returns the same decoded constant, regardless of input.
        return StringDecoder.decode("");
    }
    /**
     * Changes only the label threshold in drawLabel; canvas scaling uses mapScale.
     */
    public void setScale(float zoom) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + zoomLevel);
        zoomLevel = zoom;
        postInvalidate();
    }

    /**
     * Returns a new list of a group's unfilled regions, skipping ids restored as excluded.
     */
    public List<MapRegion> getRegions(int group) {
        List<MapRegion> groupRegions = new ArrayList<>();
            for (MapRegion region : regions) {
                if (region.getGroup() == group && !filledRegions.contains(region)) {
                    if (excludedIds == null || !excludedIds.contains(region.getId())) {
                        groupRegions.add(region);
                    }
                }

        }
        return groupRegions;
    }


    /**
     *
     * @param canvas 安卓原生绘图类
     * 将对应颜色的地图区域绘制成对应的颜色
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MapRegion region;
        Boolean inMyMap;
        // All drawing is in path coordinates scaled by mapScale, matching the division in
        // selectRegionAt.
        canvas.scale(mapScale, mapScale);
        List<MapRegion> regions = this.regions;
        // Empty regions are drawn filled with black through the alt branch of MapRegion.draw.
        if(emptyRegions!= null){
        for (int j = 0; j < emptyRegions.size(); j++) {
            region = emptyRegions.get(j);

            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + region);
            region.setFillColor(Color.BLACK);
            region.draw(canvas, paint, false, true, false);
                 }

         }
        if (regions != null) {
            Paint textPaint = new Paint();

            // The typeface is loaded from assets on every draw and shared by all labels in this
            // frame.
            Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), StringDecoder.decode(""));
            for (int i = 0; i < regions.size(); i++) {
                 region = regions.get(i);
                inMyMap = false;

                // Same saved-id test as setMapColor; restored regions are neither filled nor
                // labelled here.
                if(mapMode.equals(StringDecoder.decode(""))){
                  for(int c = 0; c < savedNames.size(); c++){
                      if(String.valueOf(region.getId()).equals(String.valueOf(savedIds.get(c)))){
                          inMyMap = true;
                      }
            }

                }
                int color =  Color.parseColor(region.getName());




                // Only regions that are neither filled nor restored are drawn; plain white with a
                // label, or highlighted.
                if(!filledRegions.contains(region)&&!inMyMap) {

                    if (highlightRegions!=null) {

                        // A non-highlighted region is drawn white with a black hairline outline
                        // and its number label.
                        if(!highlightRegions.contains(region)){


                       region.setFillColor(Color.WHITE);


                       region.draw(canvas, paint, false, false, false);
                            // Label size is 1.5 × the region size, truncated, capped at 25, or 3
                            // when size is 0: size 10 gives 15, size 20 gives 30 which becomes 25.
                            int textSize = 3;
                       if(regionSizes.get(i)==0){
                           textSize = 3;

                       }else{

                           textSize = (int)((regionSizes.get(i)*1.5));
                       }
                        int maxTextSize = 25;
                       if (textSize > maxTextSize) {
                           textPaint.setTextSize(maxTextSize);
                           textSize = maxTextSize;
                       } else {
                           textPaint.setTextSize(textSize);
                       }
                            textPaint.setColor(textColor);
                            textPaint.setTypeface(customFont);
                            textPaint.setTextAlign(Paint.Align.CENTER);
                            // The label number is the region's group index, found by its parsed
                            // color's position in colorList.
                            int colorIndex = colorList.indexOf(color);
                                if(!skipLabels) {
                                  drawLabel(canvas, textPaint, i, colorIndex, textSize);
                                }


                        }
                        else{
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + fillCurrent);

                            // fillCurrent is true only in the first draw after fillAll; the region
                            // is drawn with withText set, a branch in which MapRegion.draw paints
                            // nothing.
                            if(fillCurrent){
                                region.setFillColor(color);
                                region.draw(canvas, paint, true, false, false);
                            }
                            else{
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + highlightColor);
                                // Highlighted regions use the flashing highlightColor and take the
                                // draw branch that returns after the outline.
                                region.setFillColor(highlightColor);
                            region.draw(canvas, paint, false, false, true);

                            int textSize = 3;
                            if(regionSizes.get(i)==0){
                                textSize = 3;

                            }else{

                                textSize = (int)((regionSizes.get(i)*1.5));
                            }
                            int maxTextSize = 25;
                            if (textSize > maxTextSize) {
                                textPaint.setTextSize(maxTextSize);
                                textSize = maxTextSize;
                            } else {
                                textPaint.setTextSize(textSize);
                            }
                            textPaint.setColor(textColor);
                            textPaint.setTypeface(customFont);
                            textPaint.setTextAlign(Paint.Align.CENTER);
                            int colorIndex = colorList.indexOf(color);
                            if(!skipLabels) {
                                drawLabel(canvas, textPaint, i, colorIndex, textSize);
                            }

                        }
                        }
                    } else {
                        region.setFillColor(Color.WHITE);

                        region.draw(canvas, paint, false, false, false);

                        int textSize = 3;
                        if(regionSizes.get(i)==0){
                            textSize = 3;

                        }else{

                            textSize = (int)((regionSizes.get(i)*1.5));
                        }
                        int maxTextSize = 25;
                        if (textSize > maxTextSize) {
                            textPaint.setTextSize(maxTextSize);
                            textSize = maxTextSize;
                        } else {
                            textPaint.setTextSize(textSize);
                        }
                        textPaint.setColor(textColor);
                        textPaint.setTypeface(customFont);
                        textPaint.setTextAlign(Paint.Align.CENTER);
                        int colorIndex = colorList.indexOf(color);
                       if(!skipLabels) {
                           drawLabel(canvas, textPaint, i, colorIndex, textSize);
                       }
                               }




                }
                // Net effect: needsRedraw is consumed and needsReset set, so the posted task below
                // fires onRedraw once; skipLabels ends false.
                if(needsRedraw){
                    skipLabels = true;
                       needsRedraw = false;
                       skipLabels = false;
                       needsReset = true;

                }



            }

             // Cleared after the loop, so the fillAll path applies to a single draw only.
             fillCurrent = false;

            // Covers the last fill, when regions is empty and the loop body never ran to consume
            // needsRedraw.
            if(this.regions.size()==0&&needsRedraw){
                skipLabels = true;
                needsRedraw = false;
                skipLabels = false;
                needsReset = true;

            }


        }

        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + needsReset);
        // The check runs after this draw finishes; onRedraw fires only when a fill has marked
        // needsReset, and the flag is cleared either way.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(needsReset) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + needsReset);
                    callback.onRedraw();
                }
                needsReset = false;

            }
        });

    }

    /**
     * 绘制非着色区域的标签内容
     */
    private void drawLabel(Canvas canvas, Paint textPaint, int position, int colorIndex, int size) {
        // Draws the group number at the region's precomputed label point in path coordinates.
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + size);

     Rect bounds = new Rect();

        String text = (Integer.toString(colorIndex));
        // 获取预设好的中心点坐标


        float centerX = centerXs.get(position);
        float centerY = centerYs.get(position);



        // Text bounds are measured only to nudge the baseline down by a fifth of the text height,
        // using integer division: height 10 gives +2.
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        int textWidth = bounds.width() ;
        int textHeight = bounds.height() ;

        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + size);

        // Drawn only when size × zoomLevel > 8: size 15 is hidden at zoom 0.5 (7.5) and shown at
        // zoom 1 (15); setHideLabels suppresses all labels for one frame.
        if (size * zoomLevel > 8&&!labelsHidden){
         canvas.drawText(text, centerX, centerY + (textHeight / 5), textPaint);

        }





    }




    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int measureWidth;
        int measureHeight;

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // Width: AT_MOST and UNSPECIFIED use minWidth; EXACTLY uses the spec size but never less
        // than minWidth.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            measureWidth = minWidth;
        } else if (widthMode == MeasureSpec.EXACTLY) {
            measureWidth = Math.max(widthSpecSize, minWidth);
        } else {
            measureWidth = widthSpecSize;
        }

        // Height keeps the map's aspect ratio: bounds 1000 × 800 at width 500 give mapScale 0.5
        // and height 400.
        if (mapBounds != null) {
            double mapWidth = mapBounds.width();
            double mapHeight = mapBounds.height();
            mapScale = (float) (measureWidth / mapWidth);
            measureHeight = (int) (mapHeight * measureWidth / mapWidth);
        } else {
            measureHeight = minHeight * measureWidth / minWidth;
        }
        // AT_MOST and UNSPECIFIED take the larger of minHeight and the aspect height; any other
        // mode uses the spec height as given.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            measureHeight = Math.max(minHeight, measureHeight);
        } else {
            measureHeight = heightSpecSize;
        }
        // mapScale always follows the final width, so drawing and hit tests use the same scale.
        if (mapBounds != null) {
            mapScale = (float) ((double) measureWidth / mapBounds.width());
        }
        // bottomPadding is added below the map, so the measured height exceeds the drawn map area
        // by that amount.
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(measureWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(measureHeight + bottomPadding, MeasureSpec.EXACTLY));
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
       // The detector's result is returned as is; onDown returns true, so the view claims each
       // gesture.
       return mGestureDetector.onTouchEvent(event);

    }

    public void selectColor(int group, int color) {
        // Masking with 0xffffff drops the alpha byte before formatting: 0xFF336699 becomes
        // 0x336699.
        colorHex = String.format(StringDecoder.decode(""), color & 0xffffff);

        setMapColor(group);
        postInvalidate();
    }

    /**
     * Fills every unfilled, non-excluded region of a group at once; highlightRegions must be set
     * by an earlier selectColor.
     */
    public void fillAll(int group, int color) {
        if(!progressStarted&&!mapMode.equals(StringDecoder.decode(""))){
            callback.onFirstFill();
            progressStarted = true;
        }
        colorHex = String.format(StringDecoder.decode(""), color & 0xffffff);
        // These flags make the next onDraw use the fillCurrent branch and then fire onRedraw.
        fillCurrent = true;
        needsRedraw = true;

        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + needsRedraw);

        // All highlighted regions are marked filled before the scan, so the group's entries drop
        // out of later draws.
        filledRegions.addAll(highlightRegions);




        List<MapRegion> viewRemove = new ArrayList<>();
        List<Integer> listRemove = new ArrayList<>();
        List<Integer> centerRemove = new ArrayList<>();
        List<Integer> sizeRemove = new ArrayList<>();

        postInvalidate();

        {
            // Reports with filled set to true and the region last tapped, which is null if no tap
            // has filled anything yet.
            callback.onRegionChanged(selectedRegion, true);

            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + regions);
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + filledRegions);

            for (int i = 0; i < regions.size(); i++) {
                MapRegion region = regions.get(i);
            if(region.getGroup() == group){

                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + region.getId());




                // Region ids restored as excluded are skipped, so they are neither saved again nor
                // removed here.
                if(excludedIds!= null&&(excludedIds.contains(region.getId()))){
                    continue;
                }
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + region.getId());

                    // For each region filled, color, name and id are appended together and each
                    // list is written whole, keeping the saved lists index-aligned.
                    String prefKey = mapKey + StringDecoder.decode("");
                    selectedColors.add(colorHex);
                    store.putStringList(prefKey, selectedColors);

                    prefKey = mapKey + StringDecoder.decode("");
                    selectedNames.add(region.getName());
                    store.putStringList(prefKey, selectedNames);

                prefKey = mapKey + StringDecoder.decode("");
                selectedIds.add(region.getId());
                store.putIntList(prefKey, selectedIds);

                // Indices are collected in ascending order during the scan and removed only
                // afterwards, so the scan itself never sees shifting positions.
                viewRemove.add(region);
                listRemove.add(i);
                centerRemove.add(i);
                sizeRemove.add(i);

            }


            }


        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + centerXs.size());
        // removeAll on regions works by identity, so it removes exactly the collected region
        // objects.
        regions.removeAll(viewRemove);
        for(int i = listRemove.size() - 1; i >= 0; i--){
            // from the last index down, so the earlier indices still hold
            centerXs.remove((int) listRemove.get(i));
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + centerXs.size());

            centerYs.remove((int) centerRemove.get(i));
            regionSizes.remove((int) sizeRemove.get(i));

        }

 Log.d(StringDecoder.decode(""), StringDecoder.decode("") + centerXs.size());



    // Same upsert of the Item row as a single tap, run once per fillAll instead of per region.
    Thread databaseThread = new Thread(new Runnable() {
        @Override
        public void run() {

            Item existingItem = mapDao.findByTitle(mapKey);


            if (existingItem != null) {

                Item updatedItem = new Item(mapKey, mapSource, mapTitle, StringDecoder.decode(""), 1);

                mapDao.update(updatedItem);
            } else {
            ArrayList<anime.color.by.number.Room.Item> tempMaps = new ArrayList<anime.color.by.number.Room.Item>();
            tempMaps.add(new anime.color.by.number.Room.Item(mapKey, mapSource, mapTitle, StringDecoder.decode(""), 1));
            mapDao.insertAll(tempMaps);

        }
        }});
    databaseThread.start();

        }
    }


    /**
     * Must be called before any tap, fill or setHideLabels, since every callback site calls it
     * without a null check.
     */
    public void setCallbackListener(Callback resetCallback) {
        callback = resetCallback;
    }

    /**
     * onPrepare fires before a tap fill, onRegionChanged after a tap or fillAll, onFirstFill once,
     * and onRedraw after a fill has been drawn or after a hidden-label frame.
     */
    public interface Callback {
        void onRedraw();
        void onPrepare();
        void onRegionChanged(MapRegion region, Boolean filled);
        void onFirstFill();
    }

    /**
     * Inner class, so each region can read the view's pressFlag while drawing.
     */
    public class MapRegion {

        private int id;//id
        private int group;//color
        private int fillColor  = Color.WHITE;
        private String name;
        private Path path;

        //判断点是否在区域内
        boolean contains(int x, int y) {

            // Builds a Region clipped to the path's own bounds and tests the point, with
            // coordinates in path space; the Region is rebuilt on every call.
            RectF bounds = new RectF();

            path.computeBounds(bounds,true);
            Region region = new Region();
            region.setPath(this.path, new Region((int)bounds.left,(int)bounds.top,(int)bounds.right,(int)bounds.bottom));
            return region.contains(x,y);
        }


        public Path getPath(){
            return path;
        }
        public int getGroup() {
            return group;
        }
        public int getId(){
            return id;
        }
        public String getName(){
            return name;
        }

        void setFillColor(int color) {
            this.fillColor = color;
        }

        void setPath(Path regionPath) {
            this.path = regionPath;
        }

        void setGroup(int groupId) {
            this.group = groupId;
        }

        /**
         *
         * @param regionId id
         */
        void setId(int regionId) {
            this.id = regionId;
        }

        void setName(String regionName) {
            this.name = regionName;
        }


        @Override
        public int hashCode() {
            // Hash is the group, while equals is inherited, so equal objects still share a hash
            // and lookups match by identity.
            return group;
        }

        @SuppressLint("DefaultLocale")
        void setLabel(String label) {

        }

        /**
         * With withText true nothing is drawn; with alt true the path is filled; otherwise it is
         * filled and then outlined with a black hairline (stroke width 0).
         */
        void draw(Canvas canvas, Paint paint, boolean withText, boolean alt, boolean highlight) {

                if(!withText) {
                    if(alt) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(fillColor);
                    }
                    else {
                        if (pressFlag) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(fillColor);
                        paint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
                    } else {
                        paint.setStyle(Paint.Style.FILL);

                        // The highlight branch draws fill and outline itself and returns, so the
                        // shader reset below is skipped.
                        if (highlight) {
                            paint.setColor(fillColor);
                            canvas.drawPath(this.path, paint);
                            paint.setStyle(Paint.Style.STROKE);
                            paint.setColor(Color.BLACK);

                            paint.setStrokeWidth(0);
                            paint.setStrokeCap(android.graphics.Paint.Cap.ROUND);

                            canvas.drawPath(this.path, paint);
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + fillColor);
                            return;
                        }
                        else {
                            paint.setColor(fillColor);
                            canvas.drawPath(this.path, paint);
                            paint.setStyle(Paint.Style.STROKE);
                            paint.setColor(Color.BLACK);
                            paint.setStrokeWidth(0);
                            paint.setStrokeCap(android.graphics.Paint.Cap.ROUND);

                        }

                    }}
                    // The non-highlight branches end here: the shader is cleared and the path is
                    // drawn in whichever style was set last, giving either a fill or the outline.
                    paint.setShader(null);
                    canvas.drawPath(this.path, paint);

                }
            }

        }
}
