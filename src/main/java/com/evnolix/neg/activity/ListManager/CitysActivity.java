/*
 * Three-column province, city and district picker fed from a bundled JSON resource. onCreate reads
 * and parses the resource, and initData fills the columns with all provinces, the first province's
 * cities and that city's districts. Click listeners keep shengIndex and shiIndex pointing at the
 * rows whose children are shown. Picking a district returns "province|city|district" under "city"
 * with RESULT_OK and finishes. The province and city adapters share their ArrayLists with this
 * class, so those lists are changed in place, while the district adapter receives each city's own
 * area list through setData.
 */
package com.evnolix.neg.activity.ListManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.evnolix.neg.R;
import com.evnolix.neg.bean.CitysBean;
import com.evnolix.neg.bean.ShiBean;
import com.evnolix.neg.view.DoubleListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择
 *
 */
public class CitysActivity extends Activity {

    DoubleListView shengListView, shiListView, quListView;
    ArrayList<String> shengs = new ArrayList<String>();
    ArrayList<String> shis = new ArrayList<String>();
    ArrayList<String> qus = new ArrayList<String>();

    CitysAdapter shengAdaper;
    CitysAdapter shiAdapter;
    CitysAdapter quAdapter;

    List<CitysBean> ctis;

    // 当前选择的省索引
    private int shengIndex = 0;

    // 当前选择的市索引
    private int shiIndex = 0;

    /**
     * Has the same value, -1, as Activity.RESULT_OK, which this field hides inside the class.
     */
    public static final int RESULT_OK = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citys);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shengListView = (DoubleListView) findViewById(R.id.shengListView);
        shiListView = (DoubleListView) findViewById(R.id.shiListView);
        quListView = (DoubleListView) findViewById(R.id.quListView);
        shengAdaper = new CitysAdapter(this, shengs);
        shiAdapter = new CitysAdapter(this, shis);
        quAdapter = new CitysAdapter(this, qus);

        shengListView.setAdapter(shengAdaper);
        shiListView.setAdapter(shiAdapter);
        quListView.setAdapter(quAdapter);
        // An empty string means nothing was read. In that case the columns stay empty and no click
        // listeners are attached.
        String str = readCitys();
        if (!str.equals("")) {
            try {
                ctis = JSONArray.parseArray(str, CitysBean.class);
                initData();

            } catch (Exception e) {
                e.printStackTrace();
                // A parse failure returns before the listeners are set, leaving the screen with
                // whatever initData had already filled.
                return;
            }

            shengListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View view, int position,
                                        long arg3) {
                    shengIndex = position;
                    // 区列表显示的是第一个市的区
                    shiIndex = 0;
                    shengAdaper.setSelected(position);
                    shengAdaper.notifyDataSetChanged();

                    // Rebuilds the city column from the tapped province. The district column shows
                    // that province's first city, which matches shiIndex being reset to 0.
                    ArrayList<ShiBean> shi = ctis.get(position).getCity();
                    shis.clear();
                    for (ShiBean si : shi) {
                        shis.add(si.getName());
                    }
                    // No city is highlighted after a province change, even though the first city's
                    // districts are shown.
                    shiAdapter.setSelected(-1);
                    shiAdapter.notifyDataSetChanged();
                    ArrayList<String> temp = ctis.get(position).getCity()
                            .get(0).getArea();
                    quAdapter.setData(temp);
                    quAdapter.notifyDataSetChanged();
                }
            });

            shiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View view, int position,
                                        long arg3) {
                    shiIndex = position;
                    shiAdapter.setSelected(position);
                    shiAdapter.notifyDataSetChanged();

                    // Uses shengIndex, so the tapped city is looked up under the currently
                    // selected province.
                    ArrayList<String> temp = ctis.get(shengIndex).getCity()
                            .get(position).getArea();
                    quAdapter.setData(temp);
                    quAdapter.notifyDataSetChanged();

                }
            });

            quListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View view, int position,
                                        long arg3) {
                    quAdapter.setSelected(position);
                    quAdapter.notifyDataSetChanged();

                    String shengName = ctis.get(shengIndex).getName(), shiName = "";
                    // For a province with only one city, the city name is left empty, so the
                    // result holds the province, an empty part and the district between two pipes.
                    // AddAdressActivity's split keeps that empty middle part.
                    if ((ctis.get(shengIndex).getCity().size()) > 1) {
                        shiName = ctis.get(shengIndex).getCity()
                                .get(shiIndex).getName();
                    }


                    // The district comes from the city at shiIndex, which stays 0 until a city is
                    // tapped, so the defaults match what initData displayed.
                    String quName = ctis.get(shengIndex).getCity()
                            .get(shiIndex).getArea().get(position);
                    String result = shengName + "|" + shiName + "|" + quName;

                    // putExtra returns the same intent, so the launching intent is sent back
                    // carrying "city".
                    setResult(RESULT_OK, getIntent().putExtra("city", result));
                    finish();
                }
            });
        }
    }

    /**
     * Needs at least one province with at least one city. An empty array throws here, and
     * onCreate's catch logs it.
     */
    private void initData() {
        shengs.clear();
        for (int i = 0; i < ctis.size(); i++) {
            shengs.add(ctis.get(i).getName());
        }
        shengAdaper.notifyDataSetChanged();
        ArrayList<ShiBean> shi = ctis.get(0).getCity();
        shis.clear();
        for (ShiBean si : shi) {
            shis.add(si.getName());
        }
        shiAdapter.notifyDataSetChanged();
        ArrayList<String> temp = ctis.get(0).getCity()
                .get(0).getArea();
        quAdapter.setData(temp);
        quAdapter.notifyDataSetChanged();

    }

    /**
     * Adapter for one column. selected is the highlighted position, and -1 means none is
     * highlighted.
     */
    class CitysAdapter extends BaseAdapter {
        public void setSelected(int selected) {
            this.selected = selected;
        }

        public int selected = -1;
        private Context context;

        /**
         * Replaces the reference rather than copying it, so the adapter shows the given list
         * directly until the next setData.
         */
        public void setData(List<String> aList) {
            this.aList = aList;
        }

        private List<String> aList;

        public CitysAdapter(Context context, List<String> alist) {
            this.context = context;
            this.aList = alist;
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return aList == null ? 0 : aList.size();
        }

        @Override
        public Object getItem(int position) {
            return aList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CHolder cHolder;
            // Rows are recycled: a new row is inflated only when there is none to reuse, and its
            // TextView is cached in a CHolder tag.
            if (convertView == null) {
                cHolder = new CHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.adapter_citys, null);
                cHolder.text = (TextView) convertView
                        .findViewById(R.id.text_city);
                convertView.setTag(cHolder);
            } else {
                cHolder = (CHolder) convertView.getTag();
            }

            cHolder.text.setText(aList.get(position));
            // Only the selected row is drawn in c_orange. Every other row is reset to c_89,
            // because a recycled row may still carry the old colour.
            if (selected == position) {
                cHolder.text.setTextColor(context.getResources().getColor(
                        R.color.c_orange));
            } else {
                cHolder.text.setTextColor(context.getResources().getColor(
                        R.color.c_89));
            }
            return convertView;
        }

    }

    class CHolder {
        private TextView text;
    }

    /**
     * 读取省市区资料
     *
     * @return
     */
    private String readCitys() {
        // Reads the citys raw resource line by line as UTF-8, adding a newline after each line. On
        // an encoding or IO error the exception is logged, and whatever was read so far is
        // returned, possibly an empty string.
        InputStream ins = getResources().openRawResource(R.raw.citys);
        StringBuffer sbuff = new StringBuffer("");
        try {
            InputStreamReader insReader = new InputStreamReader(ins, "utf-8");
            BufferedReader buff = new BufferedReader(insReader);
            String line = "";
            while ((line = buff.readLine()) != null) {
                sbuff.append(line).append("\n");
            }
            // Closing the reader also closes the underlying stream. This only runs when reading
            // finished without an exception.
            insReader.close();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return sbuff.toString();
    }

}
