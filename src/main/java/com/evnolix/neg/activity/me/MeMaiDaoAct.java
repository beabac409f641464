/*
 * Shows a paged, pull-to-refresh list of purchased orders loaded through
 * MRequestUtil.reqMyPurchasedProductList, and swaps the list for an empty-state layout with a
 * button to the supplier screen when nothing is loaded. Paging runs through mPullDown and
 * mCurrentPage: page-1 loads replace the rows, and pull-up loads of mCurrentPage + 1 append.
 * baseHandleMessage dispatches replies by request type: list pages, supplier details that open a
 * supplier screen, and order-status updates that trigger a page-1 reload. Row buttons reach the
 * adapter's nested-click listener, which opens courier details, fetches supplier info, offers to
 * dial the supplier, asks for a password to confirm receipt, or starts payment.
 */
package com.evnolix.neg.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.Courier.CourierInfoActivity;
import com.evnolix.neg.activity.UIHelper;
import com.evnolix.neg.activity.pay.PayTypeActivity;
import com.evnolix.neg.adapter.MeMaiDaoAdapter;
import com.evnolix.neg.bean.GongYingBean;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.MyPurchasedProduct;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.listener.OnNestedClickListener;
import com.evnolix.neg.network.MRequest;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.CurrencyDialog;
import com.evnolix.neg.util.Encryption;
import com.evnolix.neg.widget.PasswdDialog;

import java.util.ArrayList;
import java.util.List;

public class MeMaiDaoAct extends BaseActivity {
    private ImageView back;
    private TextView title;
    @Bind(R.id.btn_goto_purchasing)
    Button btnGotoPurchasing;
    @Bind(R.id.lyt_no_product_container)
    LinearLayout lytNoProductContainer;

    private PullToRefreshListView listView;
    private MeMaiDaoAdapter adapter;

    private List<MyPurchasedProduct> mProductList;
    private boolean mPullDown = true;
    /**
     * Kept as a field so the dial button's click handler can dismiss the dialog it belongs to; it
     * is replaced on each contact tap.
     */
    CurrencyDialog mDialingDialog;
    private int mCurrentPage;

    @Override
    public void onFinishRequest(int httpType) {
        super.onFinishRequest(httpType);
        listView.onRefreshComplete();
    }

    @Override
    public void clearData() {

    }

    @Override
    public void baseHandleMessage(HttpResultBean resultBean) {
        switch (resultBean.getReqType()) {
            case MConstants.M_HTTP.MY_ORDER_LIST:
                if (resultBean.getResult() == 200) {
                    //成功
                    updateListView(resultBean.getBody());
                }
                break;
            // Supplier details sit under the supplier key of the reply body. Any parse or
            // navigation exception is swallowed, so a malformed reply simply leaves the user on
            // this screen.
            case MConstants.M_HTTP.GONGYING_INFO:
                if (resultBean.getResult() == 200) {
                    try {
                        GongYingBean gongyingInfo = JSONObject.parseObject(resultBean.getBody()).
                                getObject("supplier", GongYingBean.class);
                        UIHelper.gotoGongYingInfoActivity(this, gongyingInfo);
                    } catch (Exception e) {

                    }
                }
                break;
            // The server's message is toasted on success and on failure. Success also reloads page
            // 1, and the old rows stay visible until that reply replaces them because mPullDown is
            // true.
            case MConstants.M_HTTP.UPDATE_COURIER_STATUS:
                if (resultBean.getResult() == 200) {
                    //成功
                    showMToast(resultBean.getMessage());
                    //刷新列表
                    mPullDown = true;
                    MRequestUtil.reqMyPurchasedProductList(this, 1);
                } else {
                    //失败
                    showMToast(resultBean.getMessage());
                }
                break;

            default:
                break;
        }

    }


    /**
     * Uses the same merge rules as the sold-order list. A non-empty reply on a pull-down, or while
     * mCurrentPage is 0, replaces the rows and sets the page to 1; a non-empty pull-up reply
     * appends and increments the page; an empty pull-down reply clears. For example, with three
     * pages loaded (mCurrentPage = 3) a pull-up asks for page 4, and an empty reply leaves three
     * pages and the counter at 3.
     */
    private void updateListView(String body) {
        List<MyPurchasedProduct> list = JSONArray.parseArray(body, MyPurchasedProduct.class);
        if (list != null && list.size() != 0) {
            if (mPullDown == true || mCurrentPage == 0) {
                mProductList.clear();
                mCurrentPage = 1;
            } else {
                mCurrentPage++;
            }
            if (list != null && list.size() > 0) {
                mProductList.addAll(list);
            }
        } else if (mPullDown == true) {
            mProductList.clear();
        }
        adapter.notifyDataSetChanged(); // 更新adapter
        // When no rows remain, the list view is hidden and the empty-state layout with its
        // purchase button takes its place; both flip back once rows exist.
        if (mProductList.size() == 0) {
            lytNoProductContainer.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            lytNoProductContainer.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.me_maidao_layout);
        ButterKnife.bind(this);

        initComp();
    }

    @Override
    public void onResume() {
        super.onResume();
        showProgressDialog(R.string.loading);
        // Each return to the foreground empties the rows and reloads page 1 behind a progress
        // dialog.
        mProductList.clear();
        adapter.notifyDataSetChanged();
        mPullDown = true;
        MRequestUtil.reqMyPurchasedProductList(this, 1);
    }

    private void initComp() {
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        // The back icon and the purchase button both use the activity as their listener, so their
        // taps are routed to click().
        back.setOnClickListener(this);

        btnGotoPurchasing.setOnClickListener(this);

        listView = (PullToRefreshListView) findViewById(R.id.me_maidao_listview);

        mProductList = new ArrayList<>();
        adapter = new MeMaiDaoAdapter(this);
        adapter.setList(mProductList);
        adapter.setOnNestedClickListener(new OnNestedClickListener() {
            @Override
            public void onNestedClickListener(final int position, View view) {
                switch (view.getId()) {

                    case R.id.text_query_courier:
                        Intent courierIntent = new Intent(MeMaiDaoAct.this, CourierInfoActivity.class);
                        courierIntent.putExtra("name", mProductList.get(position).getCourierName());
                        courierIntent.putExtra("code", mProductList.get(position).getCourierCode());
                        startActivity(courierIntent);
                        break;

                    case R.id.lyt_purchased_product_supplier_info:
                        showProgressDialog("加载中……");
                        // The reply comes back as GONGYING_INFO, and baseHandleMessage opens the
                        // supplier screen from it.
                        MRequestUtil.reqGongyingInfo(MeMaiDaoAct.this, mProductList.get(position).getSupplierId());
                        break;

                    case R.id.btn_purchased_product_contact_supplier:
                        // Spaces and dashes are removed for the dial URI, while the dialog shows
                        // the number as stored; for example "12-34 56" dials "123456". An empty
                        // result skips the dialog.
                        final String phone = mProductList.get(position).getSupplierTelephone().replace(" ", "").replace("-", "");
                        if (!TextUtils.isEmpty(phone)) {
                            mDialingDialog = new CurrencyDialog(MeMaiDaoAct.this, "拨打：" + mProductList.get(position).getSupplierTelephone(), "拨打", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // ACTION_DIAL opens the dialer with the number filled in
                                    // rather than placing the call.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                    startActivity(intent);
                                    mDialingDialog.dismiss();
                                }
                            });
                            mDialingDialog.show();
                        }
                        break;

                    case R.id.text_pay:
                        // The button's label decides its action, and labels other than the two
                        // checked here do nothing.
                        String text = ((TextView) view).getText().toString();
                        if (text.equals("确认收货")) {
                            PasswdDialog pd = new PasswdDialog();
                            pd.setPasswdDialogListener(new PasswdDialog.PasswdDialogListener() {
                                @Override
                                public void onSubmitClick(String passwd) {
                                    // The body carries the value from Encryption.MD5(passwd, 32)
                                    // as payPass, along with type=2 and the row's order id; the
                                    // reply is handled as UPDATE_COURIER_STATUS.
                                    String body = "type=2&orderId=" + mProductList.get(position).getOrderId() + "&payPass=" + Encryption.MD5(passwd, 32);
                                    MRequest.getInstance().doPost("https://api.shop.example/interface/order_status_update.php", body, MConstants.M_HTTP.UPDATE_COURIER_STATUS, MeMaiDaoAct.this);
                                    pd.dismiss();
                                }
                            });
                            // The password dialog is shown by adding it as a fragment tagged
                            // passwd.
                            MeMaiDaoAct.this.getSupportFragmentManager().beginTransaction().add(pd, "passwd").commit();
                        } else if (text.equals("待付款")) {
                            // The payment screen gets the order id, type 1, the amount and the
                            // supplier id, the last under the userId key.
                            Intent payIntent = new Intent(MeMaiDaoAct.this, PayTypeActivity.class);
                            payIntent.putExtra("orderId", mProductList.get(position).getOrderId());
                            payIntent.putExtra("type", 1);
                            payIntent.putExtra("money",mProductList.get(position).getAmount());
                            payIntent.putExtra("userId",mProductList.get(position).getSupplierId());
                            startActivity(payIntent);
                        }
                        break;
                    default:
                        break;
                }

            }
        });

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

              }
          }
        );

        // Pull-downs here show no progress dialog; the list's own indicator is stopped in
        // onFinishRequest.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新
                mPullDown = true;
                MRequestUtil.reqMyPurchasedProductList(MeMaiDaoAct.this, 1);
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // 上拉加载
                mPullDown = false;
                // mCurrentPage only advances when that page returns rows, so an empty or failed
                // load asks for the same page next time.
                MRequestUtil.reqMyPurchasedProductList(MeMaiDaoAct.this, mCurrentPage + 1);
            }
        });
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                back();
                break;
            // Opens the supply screen and finishes this one so it is not returned to.
            case R.id.btn_goto_purchasing:
                UIHelper.gotoGongYingActivity(this);
                finish();
                break;
            default:
                break;
        }
    }

    private void back() {
        actZoomOut();
    }

    /**
     * The system back action uses the same actZoomOut exit as the title-bar back button.
     */
    @Override
    public void onBackPressed() {
        back();
    }
}
