/*
 * Lets the user publish a new supply product or edit an existing one, chosen by the int extra
 * flag: 1 publishes, 2 edits a product passed as the data extra, and anything else closes the
 * screen. init binds the views, wires the clicks and the unit spinner, and then fills the form
 * from a saved state bundle, from the product bean, or leaves it empty. Photos, the category with
 * its unit list, and the origin come back through onActivityResult, each request code mapped to
 * one picker. submit checks the fields in order, uploads the photos through PhotoUtil and sends
 * the joined path string to the publish or edit request, whose result arrives in
 * baseHandleMessage.
 */
package com.evnolix.neg.activity.gongying;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.ListManager.CategoryActivity;
import com.evnolix.neg.activity.ListManager.CitysActivity;
import com.evnolix.neg.adapter.GongYingFaBuAdapter;
import com.evnolix.neg.adapter.UnitSpinnerAdapter;
import com.evnolix.neg.bean.GongYingInfoGoodsBean;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.LogUtil;
import com.evnolix.neg.util.PhotoUtil;
import com.evnolix.neg.widget.HorizontalListView;

import java.util.ArrayList;

/**供应发布
 *
 */
public class GongYingFabuActivity extends BaseActivity {
    private static final int CAMERAREQUEST = 11;//拍照返回标识位
    private static final int PHOTOSREQUEST = 22;//相册返回标识位
    /**
     * These are request codes for the category and city pickers; onActivityResult tells all four
     * returns apart by these values.
     */
    private static final int CATEGORYId = 33;
    private static final int CITYSID = 44;
    @Bind(R.id.dj_back) ImageView djBack;
    @Bind(R.id.public_title) TextView public_title;
    @Bind(R.id.lin_photos) LinearLayout linPhotos; //添加图片
    @Bind(R.id.hLisView) HorizontalListView listView; //图片列表
    @Bind(R.id.edit_categoryName) TextView editCategoryName;
    @Bind(R.id.edit_des) EditText editDes;
    @Bind(R.id.edit_price) EditText editPrice;
    @Bind(R.id.edit_yuanchandi) TextView textYuanchandi;
    @Bind(R.id.edit_startCount) EditText edit_startCount;
    @Bind(R.id.text_unit) TextView text_unit;
    @Bind(R.id.spinner_unit) Spinner spinner_unit;
    @Bind(R.id.checkBox_bool) CheckBox checkBox_bool;
    @Bind(R.id.btn_fabu) Button btnFabu;
    @Bind(R.id.srollPhoto) LinearLayout srollPhoto;//图片布局
    @Bind(R.id.camera1) ImageView camera1;
    private String id; //品类的id
    private int flag;//flag=1表示新发布，flag=2表示修改发布
    private UnitSpinnerAdapter adapter;//单位spinner

    GongYingFaBuAdapter gridAdaper;//图片适配器
    /**
     * The list is static, so one list is shared by every instance of this screen. init assigns a
     * new empty list on each create and hands this same object to the photo adapter, so adding to
     * the list and then calling notifyDataSetChanged is what updates the photo strip.
     */
    public static ArrayList<String> list;//图片地址列表
    /**
     * Filled through the GetPhotoPath callback in showDialog and read when the camera result
     * returns. It is saved and restored with the state bundle, so it survives recreation of the
     * screen.
     */
    private String photoPath; //相机照片
    /**
     * Holds the origin parts from the city picker; index 0 and index 1 are joined for display.
     * setInfo fills only index 0, with the product's place.
     */
    private String[] strs = new String[3];
    private String unitName = "";//选中的单位
    /**
     * Null until a category is picked, a product is loaded or state is restored. The spinner
     * listener ignores selections while it is null, so unitName stays empty and submit rejects the
     * form.
     */
    private String[] unitList;

    public static final int SHOW_CAMERA = 3;
    /**
     * Built with the no-argument constructor, so it runs on the thread that creates the activity.
     * The photo adapter receives it, and a message whose what is SHOW_CAMERA makes the add-photo
     * button visible again and redraws the list.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_CAMERA:
                    camera1.setVisibility(View.VISIBLE);
                    gridAdaper.notifyDataSetChanged();
                    break;
            }
        }
    };
    /**
     * Read from the data extra in edit mode and on restore; when flag is 2, submit takes the
     * product id from it.
     */
    GongYingInfoGoodsBean mbean;//商品信息的全局bean，用来存取修改发布的商品信息

    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {
        // Only the publish and edit request types are handled here, and a result of 200 means
        // success.
        switch (httpResultBean.getReqType()) {
            case MConstants.M_HTTP.GONGYING_FABU://发布商品
                if (httpResultBean.getResult() == 200) {
                    // On publish success the success screen is opened and this screen is finished,
                    // so back does not return to the filled form.
                    toNextActivity(this, GongYingFabuSuccessActivity.class);//跳转
                    finish();
                } else {
                    showMToast(httpResultBean.getMessage());
                }
                break;
            case MConstants.M_HTTP.ME_GOODS_EDIT://修改商品
                if (httpResultBean.getResult() == 200) {
                    showMToast("修改成功");
                    finish();
                } else {
                    showMToast(httpResultBean.getMessage());
                }
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gongying_fabu);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing extra gives 0, which closes the screen before anything is wired.
        flag = intent.getIntExtra("flag", 0);//判断是修改还是发布
        if (flag == 0) {
            finish();
        } else {
            djBack.setOnClickListener(this);
            btnFabu.setOnClickListener(this);
            linPhotos.setOnClickListener(this);
            camera1.setOnClickListener(this);
            editCategoryName.setOnClickListener(this);
            textYuanchandi.setOnClickListener(this);
            //初始化spinner
            spinner_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The adapter first holds a single placeholder entry, so positions are mapped
                    // to unitList only once real units are known.
                    if (unitList != null) {
                        unitName = unitList[position];
                        text_unit.setText(unitName);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            adapter = new UnitSpinnerAdapter(this);
            adapter.setData(new String[]{"单位"});
            spinner_unit.setAdapter(adapter);

            // A fresh list replaces the static one on every create, and the adapter is given this
            // same object.
            list = new ArrayList<String>();
            gridAdaper = new GongYingFaBuAdapter(this, list, mHandler);
            listView.setAdapter(gridAdaper);
            //横竖屏切换数据恢复
            if (savedInstanceState != null) {
                linPhotos.setVisibility(View.GONE);
                srollPhoto.setVisibility(View.VISIBLE);
                ArrayList img = (ArrayList<String>) savedInstanceState.getSerializable("list");
                list.clear();
                list.addAll(img);
                gridAdaper.notifyDataSetChanged();

                flag = savedInstanceState.getInt("flag");
                photoPath = savedInstanceState.getString("photo");
                strs = savedInstanceState.getStringArray("strs");
                // A null part is shown as empty; for example, a first part A with a null second
                // part shows just A.
                textYuanchandi.setText((strs[0] == null ? "" : strs[0]) + (strs[1] == null ? "" : strs[1]));
                mbean = (GongYingInfoGoodsBean) intent.getSerializableExtra("data");
                id = savedInstanceState.getString("id");
                unitList = savedInstanceState.getStringArray("units");
                if (unitList != null) {
                    adapter.setData(unitList);
                    adapter.notifyDataSetChanged();
                    unitName = savedInstanceState.getString("unit");
                    text_unit.setText(unitName);
                }
                String cate = savedInstanceState.getString("cate");
                String des = savedInstanceState.getString("des");
                String price = savedInstanceState.getString("price");
                editCategoryName.setText(cate);
                editDes.setText(des);
                editPrice.setText(price);
                // The cap is six photos; at six or more the add button is hidden.
                if (list.size() >= 6) {
                    camera1.setVisibility(View.GONE);
                }
            } else if (flag == 1) { //新品发布
                public_title.setText("发布商品");
            } else if (flag == 2) {//修改发布
                public_title.setText("修改商品");
                linPhotos.setVisibility(View.GONE);
                srollPhoto.setVisibility(View.VISIBLE);
                mbean = (GongYingInfoGoodsBean) intent.getSerializableExtra("data");
                if (mbean == null) {
                    showMToast("获取商品信息失败");
                    finish();
                } else {
                    id = mbean.getCategoryId();//获取品类id
                    // split takes a regex, so the bar is escaped. For pictures "/a.jpg|/b.jpg" the
                    // loop adds two entries, each made of the fixed host prefix followed by one
                    // path.
                    String[] strs = mbean.getPictures().split("\\|");//拆分图片
                    LogUtil.e("修改商品one：" + mbean.getPictures());
                    list.clear();
                    for (int i = 0; i < strs.length; i++) {
                        list.add("http://www.shop.example" + strs[i]);//拼接图片完整地址
                    }
                    gridAdaper.notifyDataSetChanged();
                    if (list.size() >= 6) {
                        camera1.setVisibility(View.GONE);
                    }
                    // setInfo dereferences mbean, so it is only reached in the branch where mbean
                    // is not null.
                    setInfo();//设置界面
                }
            } else {
                finish();
            }
        }
    }

    /**
     * 设置商品信息
     */
    private void setInfo() {
        // Must be called with a non-null mbean. Price and start count are concatenated with an
        // empty string to become text for the fields.
        editCategoryName.setText(mbean.getCategoryName());
        editDes.setText(mbean.getProductDes());
        textYuanchandi.setText(mbean.getPlace());
        // Only index 0 is set, so a later state save keeps the product's place as one string in
        // strs[0].
        strs[0] = mbean.getPlace();
        editPrice.setText(mbean.getPrice() + "");//单价
        edit_startCount.setText(mbean.getStartCount() + "");
        try {
            // If the split throws, the stack trace is printed and unitList keeps its earlier
            // value, which is then handed to the adapter.
            unitList = mbean.getUnit().split("\\|");
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.setData(unitList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void click(View arg0) {
        // The add-photo button and the empty photo area both open the same photo dialog.
        switch (arg0.getId()) {
            case R.id.camera1:
                showDialog(arg0);
                break;
            case R.id.dj_back:
                actZoomOut();
                break;
            case R.id.lin_photos:
                showDialog(arg0);
                break;
            case R.id.edit_categoryName:
                Intent intent = new Intent(this, CategoryActivity.class);
                startActivityForResult(intent, CATEGORYId);
                break;
            case R.id.edit_yuanchandi:
                Intent cityIntent = new Intent(this, CitysActivity.class);
                startActivityForResult(cityIntent, CITYSID);
                break;
            case R.id.btn_fabu://发布
                submit();
                break;
        }
    }
    /**提交发布数据**/
    private void submit() {
        // The checks run in this order, and only the first failure shows a toast and focuses its
        // field where it has one. For example, an empty description together with an empty price
        // reports only the description.
        final String category = editCategoryName.getText().toString();
        final String des = editDes.getText().toString();
        final String chandi = textYuanchandi.getText().toString();
        final String price = editPrice.getText().toString();
        final String startCount = edit_startCount.getText().toString();

        if (list.size() < 1) {
            showMToast(getResources().getString(R.string.gongying_photo_count));//至少需要一张商品照片
        } else if (category.equals("")) {
            showMToast("请选择品类");
        } else if (des.equals("")) {
            showMToast("请输入品类描述");
            editDes.requestFocus();
        } else if (price.equals("")) {
            showMToast("请填写单价");
            editPrice.requestFocus();
        } else if (unitName.equals("")) {
            showMToast("请选择采购单位");
            spinner_unit.requestFocus();
        } else if (startCount.equals("")) {
            showMToast("请填写起批量");
            edit_startCount.requestFocus();
        } else if (chandi.equals("")) {
            showMToast("请选择原产地");
            textYuanchandi.requestFocus();
        } else {
            showProgressDialog("提交中...");
            // Nothing is sent until the photos are uploaded. The listener receives the paths
            // joined into one string, and a null result sends no request.
            PhotoUtil.uploadPhoto(this, list, new PhotoUtil.PhotoUploadListener() { //上传图片
                @Override
                public void setMpath(String mpath) {
                    if (mpath != null) { //图片合成字符串后
                        // id is the category id set when a category is picked or an item is
                        // edited, and kept when the screen is recreated.
                        if (flag == 1) { //新发布
                            MRequestUtil.reqGongYingFabu(GongYingFabuActivity.this, id, category, des, price,
                                    chandi, startCount, mpath, unitName);//接口请求
                        } else if (flag == 2) {
                            LogUtil.e("修改商品：" + mpath);
                            // Edit mode also passes the product id taken from mbean along with the
                            // chosen category id.
                            MRequestUtil.reqMeGoodsEdit(GongYingFabuActivity.this, mbean.getProductId(), id, category, des, price, startCount, chandi, mpath, unitName);//修改,接口请求
                        }
                    }
                }
            });
        }
    }

    /**
     * Both request codes are passed so that the camera and gallery choices return to
     * onActivityResult under their own codes. The callback stores the path that is later read for
     * a camera result.
     */
    private void showDialog(View view) {
        showPhotoDialog(new GetPhotoPath() {
            @Override
            public void getPhoto(String mPath) {
                photoPath = mPath;
            }
        }, CAMERAREQUEST, PHOTOSREQUEST);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERAREQUEST && resultCode == RESULT_OK) {
            linPhotos.setVisibility(View.GONE);
            srollPhoto.setVisibility(View.VISIBLE);
            // Without a stored path the photo area is still switched on, but nothing is added and
            // the photo cap check below is skipped.
            if (photoPath == null) {//系统路径不存在
                return;
            }
            list.add(photoPath);
            gridAdaper.notifyDataSetChanged();
        } else if (requestCode == PHOTOSREQUEST && resultCode == RESULT_OK) { //相册返回
            if (data != null) {
                linPhotos.setVisibility(View.GONE);
                srollPhoto.setVisibility(View.VISIBLE);
                Uri selectedImage = data.getData();
                // This local variable shadows the field, so a gallery pick never changes the
                // camera path. PhotoUtil resolves the content Uri to a file path.
                String photoPath = PhotoUtil.getPath(this, selectedImage);
                if (photoPath == null) {
                    showMToast("未识别的图片");
                    return;
                }
                list.add(photoPath);
                gridAdaper.notifyDataSetChanged();
            }
        } else if (requestCode == CATEGORYId) {
            // The category picker reports success with result code 50, not RESULT_OK.
            if (resultCode == 50) {
                if (data != null) {
                    id = data.getStringExtra("categoryId");//获取数据
                    String categoryName = data.getStringExtra("category");//获取数据
                    String unit = data.getStringExtra("unit");
                    if (unit != null) {
                        unitList = unit.split("\\|");//得到拆分后的单位
                        adapter.setData(unitList);
                        adapter.notifyDataSetChanged();
                        // The first unit becomes the default; for example, "kg|box" gives unitName
                        // kg.
                        unitName = unitList[0];
                        text_unit.setText(unitName);
                    }
                    editCategoryName.setText(categoryName);
                }
            }
        } else if (CITYSID == requestCode && RESULT_OK == resultCode) {
            // The city extra is split on the bar and its first two parts are joined, so "A|B"
            // shows AB.
            strs = data.getStringExtra("city").split("\\|");
            textYuanchandi.setText(strs[0] + strs[1]);
        }
        // Runs after every branch except the early returns.
        if (list.size() >= 6) {//超出上传图片个数
            camera1.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read back in init's restore branch.
        outState.putString("cate", editCategoryName.getText().toString());
        outState.putString("des", editDes.getText().toString());
        outState.putString("price", editPrice.getText().toString());
        outState.putString("photo", photoPath);
        outState.putStringArray("strs", strs);
        outState.putSerializable("list", list);
        outState.putInt("flag", flag);
        outState.putString("id", id);
        outState.putStringArray("units", unitList);
        outState.putString("unit", unitName);
    }

    /**
     * Required by BaseActivity; nothing is reset here.
     */
    @Override
    public void clearData() {

    }


}
