/*
 * Backs a RecyclerView palette of numbered colors for a color-by-number picture and tracks how
 * much of each color has been painted. loadColors builds the palette either from maps and lists
 * stored in SharedPreferences under pictureKey-prefixed keys, or by grouping SVG paths by their
 * id. It then sorts the color numbers into sortedKeys and remainingKeys and sets isReady. Binding
 * draws each swatch, records its view by position and by number, and selects position 0 through
 * PaintListener on the first bind after loading. fillColor, called as cells are painted, updates
 * the ring, persists progress and, when a color runs out, moves the selection to the next
 * remaining color or reports that all are filled.
 */
package anime.color.by.number.colorpicker;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import anime.color.by.number.R;
import anime.color.by.number.SVGParse.ChinaMapView;
import anime.color.by.number.SVGParse.SvgPath;
import anime.color.by.number.prefs.SettingsStore;

import strings.codec.runtime.StringDecoder;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder> {
    /**
     * Used to inflate item views, to build the SettingsStore and to open the SharedPreferences
     * file read by loadMap and written by saveMap.
     */
    private Context context;
    private PaintListener callback;
    private LayoutInflater inflater;
    private ColorSelectListener selectListener;
    /**
     * Holds the item view whose checkmark is shown; every selection clears it and adds exactly one
     * view.
     */
    private ArrayList<View> checkedViews;
    /**
     * filledPositions lists adapter positions whose color was completed, so onBindViewHolder hides
     * their contents. numberList holds the color numbers in ascending order, indexed by adapter
     * position to give the orderIndex passed to listeners.
     */
    private List<Integer> filledPositions,numberList;
    private View selectedView;
    /**
     * Count of colors not yet finished; set to sortedKeys.size() by loadColors and decremented by
     * fillColor when a color's remaining count reaches zero.
     */
    private int remaining;
    /**
     * Last bound item view per adapter position; fillColor scans it by index from 0 to size minus
     * 1, so it expects contiguous position keys.
     */
    private Map<Integer, View> positionViews;
    /**
     * Last bound item view per color number, used when the next color is selected by number rather
     * than by position.
     */
    private Map<Integer, View> numberViews;
    /**
     * Color numbers already completed; persisted through the store and used by bindColorView to
     * skip restoring their progress.
     */
    public ArrayList<Integer> finishedNumbers;
    /**
     * All keyed by color number as text. progressMap holds painted counts, colorByIndex holds
     * color ints as text, and totalMap holds total cell counts per color. colorsLeft and
     * countsLeft start as copies of the color and total maps and lose entries as numbers finish.
     */
    private Map<String, String> progressMap, colorByIndex, totalMap,colorsLeft,
            countsLeft;
    /**
     * sortedKeys has one color number per adapter position in ascending order; remainingKeys
     * starts equal to it and loses numbers as they finish; pixelIds is only filled from the store.
     */
    private ArrayList<Integer> sortedKeys, pixelIds, remainingKeys;
    private List<Integer>savedIds;
    private String pictureKey,mode;//pictureKey prefixes the stored data of the picture, mode selects how colors are loaded and picked
    /**
     * Boxed flag that is true from the end of loadColors until bindColorView has made the first
     * selection; bindColorView unboxes it, so loadColors must run before any bind.
     */
    private Boolean isReady;
    private SettingsStore store;
    /**
     * Picture keys whose colors were all filled; onAllCompleted appends to it and writes the whole
     * list back.
     */
    private ArrayList<String> pendingKeys;

    /**
     * Creates every collection empty so lookups made before loadColors find no entries rather than
     * null.
     */
    public ColorPickerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.checkedViews = new ArrayList<>();
        this.filledPositions = new ArrayList<>();
        this.positionViews = new HashMap<>();
        this.numberViews = new HashMap<>();
        this.finishedNumbers = new ArrayList<>();
        this.progressMap = new HashMap<>();
        this.colorByIndex = new HashMap<>();
        this.totalMap = new HashMap<>();
        this.colorsLeft=new HashMap<>();
        this.countsLeft=new HashMap<>();
        this.sortedKeys=new ArrayList<>();
        this.remainingKeys=new ArrayList<>();
        this.pixelIds=new ArrayList<>();
        this.savedIds=new ArrayList<>();
        this.pendingKeys=new ArrayList<>();
        store = new SettingsStore(this.context);
        // Starts from the stored list when one exists, so onAllCompleted adds to earlier completed
        // pictures instead of overwriting them.
        ArrayList<String> storedKeys = store.getStringList(StringDecoder.decode(""));
        if (storedKeys != null) {
            pendingKeys = storedKeys;
        }
        //1000 means no position has been filled yet
        this.lastPosition=1000;
    }

    /**
     * Reads the JSON array that saveMap wrote and merges the keys of every object in it into one
     * flat map. Example: the stored text [{"3":"12","5":"4"}] yields {3=12, 5=4}. A missing key
     * returns the empty default, which fails to parse, so the JSONException is swallowed and an
     * empty map comes back; a failure part way keeps the entries read so far.
     */
    public static Map<String, String> loadMap(Context context, String key) {
        Map<String, String> outputMap = new HashMap<>();
        SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        String jsonString = prefs.getString(key, "");
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JSONArray keysArray = jsonObject.names();
                if (keysArray != null)
                    for (int j = 0; j < keysArray.length(); j++) {
                        String name = keysArray.getString(j);
                        outputMap.put(name, jsonObject.getString(name));
                    }
            }
        } catch (JSONException ignored) {
        }

        return outputMap;
    }

    /**
     * Replaces the stored value under key with the whole map, written as one JSON object inside a
     * one-element array, the shape loadMap expects. apply() writes in the background, so a loadMap
     * call that follows in the same process still sees the new value in memory.
     */
    public static void saveMap(Context context, String key, Map<String, String> inputMap) {
        JSONArray jsonArray = new JSONArray();
        Set<Map.Entry<String, String>> entrySet = inputMap.entrySet();
        Iterator iterator = entrySet.iterator();
        JSONObject jsonObject = new JSONObject();
        while (iterator.hasNext()) {
            Map.Entry<String, String> mapping = (Map.Entry<String, String>) iterator.next();
            try {
                jsonObject.put(mapping.getKey(), mapping.getValue());
            } catch (JSONException ignored) {
            }


        }
        jsonArray.put(jsonObject);
        SharedPreferences.Editor editor = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).edit();
        editor.putString(key, jsonArray.toString());
        editor.apply();
    }

    /**
     * Writes colorsLeft and countsLeft in full after each partial fill; the maps are unchanged
     * here, so this only refreshes the stored copies.
     */
    private void saveProgress(final int cellNumber) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        String colorsKey = pictureKey + StringDecoder.decode("");
        saveMap(context, colorsKey, colorsLeft);
        String countsKey = pictureKey + StringDecoder.decode("");
        saveMap(context, countsKey, countsLeft);
    }

    /**
     * Marks one color as finished: it appends the number and persists finishedNumbers, then
     * removes the number from colorsLeft and countsLeft and persists each map again.
     */
    private void completeNumber(final int cellNumber) {
        String finishedKey = pictureKey + StringDecoder.decode("");
        finishedNumbers.add(cellNumber);
        store.putIntList(finishedKey, finishedNumbers);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + colorsLeft.size());
        colorsLeft.remove(String.valueOf(cellNumber));
        String colorsKey = pictureKey + StringDecoder.decode("");
        saveMap(context, colorsKey, colorsLeft);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + String.valueOf(cellNumber));
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + colorsLeft.size());
        countsLeft.remove(String.valueOf(cellNumber));
        String countsKey = pictureKey + StringDecoder.decode("");
        saveMap(context, countsKey, countsLeft);
    }

    /**
     * Runs once the last color finishes: it records this picture's key in the stored completed
     * list, then tells the PaintListener.
     */
    private void onAllCompleted() {
        pendingKeys.add(pictureKey);
        store.putStringList(StringDecoder.decode(""), pendingKeys);
        callback.onAllFilled();
    }

    /**
     * Updates the swatch for cellNumber after painting. filledCount is the painted count for that
     * color, and zero stands for complete; remainingCount is the number of cells still to paint.
     * It reads the finished list back from the store and does nothing for a number already in it.
     * It finds the item by comparing the number label of each bound view, updates and persists
     * progress, and when the color is done it picks the next color to paint.
     */
    public void fillColor(final int filledCount, final int cellNumber, int remainingCount,final int orderIndex) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        String finishedKey = pictureKey + StringDecoder.decode("");
        ArrayList<Integer> intList = store.getIntList(finishedKey);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + cellNumber);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + intList);
        Boolean isFinish=false;
        // A number already finished is ignored, so a repeated call for it changes neither progress
        // nor remaining.
        if (!intList.contains(cellNumber)) {
            for (int i = 0; i < positionViews.size(); i++) {
                View item = positionViews.get(i);
                TextView number = (TextView) item.findViewById(R.id.ColorNumber);
                // The label text was set from sortedKeys in onBindViewHolder, so it always parses
                // as an integer.
                int cellNum = Integer.valueOf(new StringBuilder(number.getText().length()).append(number.getText()).toString());
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + cellNumber);
                if (cellNum == cellNumber) {
                    RingProgressBar pb = (RingProgressBar) item.findViewById(R.id.progress_bar);
                    int total = Integer.valueOf(totalMap.get(String.valueOf(cellNumber)));
                    // A zero filled count is treated as the full total, which drives the ring to
                    // 100 percent.
                    int completed = filledCount == 0 ? total : filledCount;
                    String progressKey = pictureKey + StringDecoder.decode("");
                    progressMap.put(String.valueOf(cellNumber), String.valueOf(completed));
                    saveMap(context, progressKey, progressMap);
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + total);
                    // Integer percentage truncated toward zero; for example 7 painted out of 20
                    // gives 0.35 × 100 = 35.
                    int percent = (int) ((completed * 1.0 / total) * 100.0);
                    pb.setProgress(percent);
                    final ImageView overMark = (ImageView) item.findViewById(R.id.color_picker_over);
                    final TextView numberText = (TextView) item.findViewById(R.id.ColorNumber);
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + remainingCount);
                    // A nonzero remaining count means the color is still in progress, so only the
                    // left maps are saved. The save is posted to a Handler on the calling thread's
                    // Looper, so it runs after this call returns.
                    if (remainingCount != 0) {
                        overMark.setVisibility(View.GONE);
                        numberText.setVisibility(View.VISIBLE);
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                saveProgress(cellNumber);
                            }
                        });
                    } else {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + percent);
                        overMark.setVisibility(View.GONE);
                        numberText.setVisibility(View.VISIBLE);
                        // remaining drops at once, but the posted runnable reads it later, so it
                        // sees the value after every fill handled before it runs.
                        remaining--;
                        isFinish=true;
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // When this was the last color, the runnable goes to
                                // onAllCompleted instead of completeNumber, so finishedNumbers and
                                // the left maps are not updated for that final number.
                                if (remaining == 0) {
                                    onAllCompleted();
                                } else{
                                    completeNumber(cellNumber);
                                }
                            }
                        });
                        // Recording the position and moving lastPosition off its sentinel makes
                        // onBindViewHolder hide this item's contents when it is rebound by
                        // notifyItemChanged.
                        filledPositions.add(i);
                        lastPosition=i;
                        notifyItemChanged(i);
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + cellNumber);
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + i);
                    }
                    pb.setOnProgressListener(new RingProgressBar.OnProgressListener() {
                        @Override
                        public void progressToComplete() {

                        }
                    });
                }
            }
            //select the next unfinished color
            if(remaining!=0&&isFinish){
                // Picks the successor of the finished number in remainingKeys, wrapping to the
                // first entry when it was the last one. Example: with [2, 5, 9], finishing 5
                // selects 9 and finishing 9 selects 2.
                int index=remainingKeys.get(remainingKeys.size()-1);
                if(index!=cellNumber) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + numberViews);
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + index);
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + cellNumber);
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + remainingKeys.size());
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + remainingKeys);
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + remainingKeys.indexOf(cellNumber));
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + remainingKeys.get(remainingKeys.indexOf(cellNumber)+1));

                    // The chosen value is a color number, but it is used as an index into the
                    // lists below. In the path branch of loadColors the numbers run 0 to n minus
                    // 1, so number and position coincide.
                    int thisIndexInRemainingKeys=remainingKeys.indexOf(cellNumber);
                    int i;
                    // One mode resolves the target through numberViews, pixelIds and savedIds, the
                    // lists loaded from storage; the other uses positionViews, sortedKeys and
                    // numberList.
                    if(mode.equals(StringDecoder.decode("")))
                    {
                        i=remainingKeys.get(thisIndexInRemainingKeys+1);
                        View targetView=numberViews.get(i);
                        ImageView c =(ImageView) targetView.findViewById(R.id.color_picker_checkmark);
                        c.setVisibility(View.VISIBLE);
                        // The checkmark on the previous selection is not hidden here; only
                        // checkedViews is reset to the new target.
                        checkedViews.clear();
                        checkedViews.add(targetView);
                        selectedView = targetView;
                        String key = String.valueOf(pixelIds.get(i));
                        String color = colorByIndex.get(key);
                        int cellNum = Integer.valueOf(key);
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + i);
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + pixelIds);
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + key);
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + cellNum);
                        callback.onColorFilled(Integer.valueOf(color), cellNum, savedIds.get(i));
                    }
                    else{
                        i=remainingKeys.get(thisIndexInRemainingKeys+1);
                        View targetView=positionViews.get(i);
                        ImageView c =(ImageView) targetView.findViewById(R.id.color_picker_checkmark);
                        c.setVisibility(View.VISIBLE);
                        checkedViews.clear();
                        checkedViews.add(targetView);
                        selectedView = targetView;
                        String key = String.valueOf(sortedKeys.get(i));
                        String color = colorByIndex.get(key);
                        int cellNum = Integer.valueOf(key);
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + i);
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + sortedKeys);
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + key);
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + cellNum);
                        callback.onColorFilled(Integer.valueOf(color), cellNum, numberList.get(i));
                    }
                }
                else {
                    if(mode.equals(StringDecoder.decode(""))) {
                        int i = remainingKeys.get(0);
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + i);
                        View targetView=numberViews.get(i);
                        ImageView c = (ImageView) targetView.findViewById(R.id.color_picker_checkmark);
                        c.setVisibility(View.VISIBLE);
                        checkedViews.clear();
                        checkedViews.add(targetView);
                        selectedView = targetView;
                        String key = String.valueOf(pixelIds.get(i));
                        String color = colorByIndex.get(key);
                        int cellNum = Integer.valueOf(key);
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + key);
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + cellNum);
                        callback.onColorFilled(Integer.valueOf(color), cellNum, savedIds.get(i));
                    }
                    else{
                        int i = remainingKeys.get(0);
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + i);
                        View targetView=numberViews.get(i);
                        ImageView c = (ImageView) targetView.findViewById(R.id.color_picker_checkmark);
                        c.setVisibility(View.VISIBLE);
                        checkedViews.clear();
                        checkedViews.add(targetView);
                        selectedView = targetView;
                        String key = String.valueOf(sortedKeys.get(i));
                        String color = colorByIndex.get(key);
                        int cellNum = Integer.valueOf(key);
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + key);
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + cellNum);
                        callback.onColorFilled(Integer.valueOf(color), cellNum, numberList.get(i));
                    }
                }
                // The finished number is removed only after its successor was found, because
                // indexOf needs it still present to locate the next entry.
                remainingKeys.remove(Integer.valueOf(cellNumber));
            }
        }
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        // The item background is a layer list whose shape layer is recolored with the stored color
        // int for this position.
        LayerDrawable layerDrawable = (LayerDrawable) holder.colorView.getBackground();
        GradientDrawable shapeDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.shape_id);
        //fill color
        String key = String.valueOf(sortedKeys.get(position));

        String color = colorByIndex.get(key);
        shapeDrawable.setColor(Integer.valueOf(color));
        int cellNum = 0;
        try {
            // A key that fails to parse leaves cellNum at 0, so numberViews would file that view
            // under number 0.
            cellNum = Integer.parseInt(key);

        } catch (NumberFormatException nfe) {
            System.out.println(StringDecoder.decode("") + nfe);
        }
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + key);
        holder.numberText.setText(key);
        // Both maps keep the last view bound for a key; fillColor and bindColorView rely on them
        // to find items without a holder.
        positionViews.put(position, holder.itemView);
        numberViews.put(cellNum, holder.itemView);
        // bindColorView makes every child visible first, so the hiding below must come after it
        // for filled positions to stay blank.
        bindColorView(holder.itemView, position);
        // Until a first color is completed, lastPosition keeps its sentinel and no position is
        // hidden.
        if(this.lastPosition!=1000) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + lastPosition);
            //detect is it in the filledPositions
            if (filledPositions.contains(position)) {
                FrameLayout picker = (FrameLayout) holder.itemView.findViewById(R.id.instagram_picker);
                for (int i = 0; i < picker.getChildCount(); i++) {
                    View child = picker.getChildAt(i);
                    child.setVisibility(View.GONE);
                    child.postInvalidate();
                }
            }
        }
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // One layout serves every view type, since view types only separate positions.
        View itemView = inflater.inflate(R.layout.layout_instagram_picker, viewGroup, false);
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        return new ColorViewHolder(itemView);
    }

    public void setPaintListener(PaintListener callback) {
        this.callback = callback;
    }

    public void setSelectListener(ColorSelectListener listener) {
        selectListener = listener;
    }

    @Override
    public int getItemCount() {
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + sortedKeys.size());
        if(sortedKeys==null) return 0;
        return sortedKeys.size();
    }

    @Override
    public int getItemViewType(int position) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + position);
        return position;
    }

    /**
     * Prepares one item: on the first bind of position 0's view after loadColors, it checks that
     * item and reports its color to the PaintListener, then clears isReady so this happens once.
     * It then shows the swatch, ring and number and restores the ring from progressMap for an
     * unfinished number. Example: 3 painted of 12 sets the ring to 25.
     */
    public void bindColorView(View itemView, int pos) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + positionViews.get(0));
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + itemView);
        // The identity check against positionViews.get(0) works because onBindViewHolder stores
        // the view before calling this method.
        if (isReady && positionViews.size()!=0) {

            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            if (itemView == positionViews.get(0)) {
                ImageView c =(ImageView) itemView.findViewById(R.id.color_picker_checkmark);
                c.setVisibility(View.VISIBLE);
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + pos);
                checkedViews.clear();
                checkedViews.add(itemView);
                selectedView = itemView;
                String key = String.valueOf(sortedKeys.get(pos));
                String color = colorByIndex.get(key);
                int cellNum = Integer.valueOf(key);
                callback.onColorFilled(Integer.valueOf(color), cellNum, numberList.get(pos));
                isReady = false;
            }
        }
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + itemView);
        View colorView = itemView.findViewById(R.id.color_view);
        colorView.setVisibility(View.VISIBLE);
        RingProgressBar progressBar = itemView.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        TextView numberText = (TextView) itemView.findViewById(R.id.ColorNumber);
        numberText.setVisibility(View.VISIBLE);
        String key = new StringBuilder(numberText.getText().length()).append(numberText.getText()).toString();
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + key);
        // Scans every progress entry for the one whose key equals this item's label; a number in
        // finishedNumbers keeps the ring as it is.
        for (String cellNum : progressMap.keySet()) {
            int progress = Integer.valueOf(progressMap.get(cellNum));
            Log.d(StringDecoder.decode(""),StringDecoder.decode("")+cellNum);
            Log.d(StringDecoder.decode(""),StringDecoder.decode("")+progressMap);
            Log.d(StringDecoder.decode(""),StringDecoder.decode("")+totalMap);
            if (cellNum.equals(key)) {
                if(!finishedNumbers.contains(Integer.valueOf(cellNum))) {
                    int total = Integer.valueOf(totalMap.get(cellNum));
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + total);
                    progressBar.setProgress((int) (progress * 1.0 / total * 100.0));
                }
            }
        }
        colorView.postInvalidate();
        numberText.postInvalidate();
        progressBar.postInvalidate();
    }

    /**
     * Fills the palette for pictureKey. In one mode it reloads the progress, color and total maps
     * and id lists saved earlier. Otherwise it numbers the distinct ids of paths as colors. Both
     * routes sort the numbers into sortedKeys and remainingKeys, persist sortedKeys and
     * numberList, and set isReady. It appends to lists that are never cleared, so it is meant to
     * run once per adapter.
     */
    public void loadColors(List<SvgPath> paths, String key,String inMode) {
        ArrayList<Integer> numberList = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        pictureKey = key;
        ArrayList<Integer> counts = new ArrayList<>();
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + String.valueOf(ChinaMapView.MapRegion.class));
        mode=inMode;
        if(mode.equals(StringDecoder.decode("")))
        {
            // The two string lists read here are not kept; the maps and int lists below carry the
            // saved state.
            SettingsStore settings = new SettingsStore(context);
            settings.getStringList(key+StringDecoder.decode(""));
            settings.getStringList(key+StringDecoder.decode(""));
            key = pictureKey + StringDecoder.decode("");
            progressMap = loadMap(context, key);
            Log.d(StringDecoder.decode(""),StringDecoder.decode("")+progressMap);
            finishedNumbers = settings.getIntList(pictureKey+StringDecoder.decode(""));
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") +finishedNumbers);
            key=this.pictureKey + StringDecoder.decode("");
            colorByIndex = loadMap(context, key);
            key = pictureKey + StringDecoder.decode("");
            totalMap = loadMap(context, key);
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") +totalMap);
            pixelIds = settings.getIntList(pictureKey+StringDecoder.decode(""));
            savedIds=settings.getIntList(pictureKey+StringDecoder.decode(""));
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") +totalMap);
            // colorsLeft and countsLeft are separate copies, so removals in completeNumber leave
            // colorByIndex and totalMap intact.
            for (Map.Entry<String, String> mapping : colorByIndex.entrySet()) {
                String countAsText = mapping.getKey();
                String unfinishedColor=mapping.getValue();
                colorsLeft.put(countAsText,unfinishedColor);
            }
            for (Map.Entry<String, String> mapping : totalMap.entrySet()) {
                String countAsText = mapping.getKey();
                String unfinishedCount=mapping.getValue();
                countsLeft.put(countAsText,unfinishedCount);
            }
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") +countsLeft);
            for(String keyAsText:colorByIndex.keySet()){
                sortedKeys.add(Integer.valueOf(keyAsText));
                remainingKeys.add(Integer.valueOf(keyAsText));
            }
            Collections.sort(sortedKeys);
            Collections.sort(remainingKeys);
            remaining = sortedKeys.size();
            notifyDataSetChanged();
        }

        else {
            // With null paths this branch loads nothing, leaving the palette empty and remaining
            // at 0.
            if (paths != null) {
                Map<String, List<String>> tempColorMap = new HashMap<>();
                for (SvgPath svgPath : paths) {
                    // Groups paths by id; each list gets the id once per path, so its size is the
                    // number of paths sharing that id.
                    if (svgPath.getId() != null && !svgPath.getId().equals(StringDecoder.decode(""))) {
                        List<String> colorList = tempColorMap.get(svgPath.getId());
                        if (colorList == null || colorList.isEmpty()) {
                            colorList = new ArrayList<>();
                            tempColorMap.put(svgPath.getId(), colorList);
                        }
                        colorList.add(svgPath.getId());
                    }
                }
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + tempColorMap);
                int sequence = 0;
                Iterator<HashMap.Entry<String, List<String>>> colorMap = tempColorMap.entrySet().iterator();
                while (colorMap.hasNext()) {
                    HashMap.Entry<String, List<String>> entry = colorMap.next();
                    // Color.parseColor throws IllegalArgumentException for an id that is not a
                    // color string such as #FF0000.
                    int intColor = Color.parseColor(entry.getKey());
                    // Numbers start at 0 and follow HashMap iteration order. Example: ids #FF0000
                    // on three paths and #00FF00 on one give numbers 0 and 1 with totals 3 and 1,
                    // with the order of the two ids not fixed.
                    sequence++;
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + tempColorMap);
                    colors.add(intColor);
                    colorByIndex.put(String.valueOf(sequence - 1), String.valueOf(intColor));
                    colorsLeft.put(String.valueOf(sequence - 1), String.valueOf(intColor));
                    int total = entry.getValue().size();
                    counts.add(total);
                    totalMap.put(String.valueOf(sequence - 1), String.valueOf(total));
                    countsLeft.put(String.valueOf(sequence - 1), String.valueOf(total));
                }

                for (String keyAsText : colorByIndex.keySet()) {
                    sortedKeys.add(Integer.valueOf(keyAsText));
                    remainingKeys.add(Integer.valueOf(keyAsText));
                }
                Collections.sort(sortedKeys);
                Collections.sort(remainingKeys);
                remaining=sortedKeys.size();
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") +totalMap);
                notifyDataSetChanged();
            }
        }
        String numberText;
        // this.numberList is assigned inside the loop, so it stays null when colorByIndex is
        // empty; the sort below still affects it because both names refer to one list.
        for (Map.Entry<String, String> mapping : colorByIndex.entrySet()) {
            numberText = mapping.getKey();
            numberList.add(Integer.valueOf(numberText));
            this.numberList=numberList;
        }
        Collections.sort(numberList);
        Log.d(StringDecoder.decode(""),StringDecoder.decode("")+this.numberList);
        Log.d(StringDecoder.decode(""),StringDecoder.decode("")+sortedKeys);
        key = pictureKey+StringDecoder.decode("");
        store.putIntList( key,  sortedKeys);
        key = pictureKey+StringDecoder.decode("");
        store.putIntList(key, numberList);
        // Enables the one-time selection of position 0 in bindColorView.
        isReady = true;
    }

    /**
     * Position of the most recently completed color; 1000 means none yet.
     */
    private int lastPosition;
    /**
     * Caches the swatch and number views and installs the click handler that selects a color.
     */
    class ColorViewHolder extends RecyclerView.ViewHolder {
        View colorView;
        TextView numberText;

        private ColorViewHolder(final View colorItemView) {
            super(colorItemView);
            this.colorView = colorItemView.findViewById(R.id.color_view);
            this.numberText = (TextView) colorItemView.findViewById(R.id.ColorNumber);
            colorItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Selects the tapped item and reports it through selectListener. The adapter
                    // position indexes sortedKeys for the color number and numberList for the
                    // orderIndex. Earlier checkmarks are hidden only when a listener is set, yet
                    // the report itself always calls it, so setSelectListener must run before any
                    // tap.
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + String.valueOf(checkedViews));
                    if(selectListener != null) {
                        for (View v : checkedViews) {
                            ImageView c = (ImageView) v.findViewById(R.id.color_picker_checkmark);
                            c.setVisibility(View.GONE);
                        }
                    }
                    ImageView c = (ImageView) view.findViewById(R.id.color_picker_checkmark);
                    c.setVisibility(View.VISIBLE);
                    checkedViews.clear();
                    checkedViews.add(view);
                    selectedView = view;
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + String.valueOf(numberList));
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + String.valueOf(numberList.get(getAdapterPosition())));
                    String key = String.valueOf(sortedKeys.get(getAdapterPosition()));
                    String color = colorByIndex.get(key);
                    int cellNum = Integer.valueOf(key);
                    selectListener.onColorSelected(Integer.valueOf(color),cellNum, numberList.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Receives fills driven by the adapter. onColorFilled gets the color int, its number and its
     * order index when a color is selected automatically. onAllFilled follows once the last color
     * finishes.
     */
    public interface PaintListener {
        void onColorFilled(int colorID, int cell_number, int orderIndex);

        void onAllFilled();

    }

    /**
     * Receives the color int, number and order index of a color the user taps.
     */
    public interface ColorSelectListener {
        void onColorSelected(int colorID, int cell_number, int orderIndex);
    }
}
