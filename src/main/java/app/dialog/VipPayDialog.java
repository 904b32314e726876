/*
 * Runs a membership purchase flow in a screen-sized dialog: it requests a product list, shows up
 * to three plans with prices, lets the user pick a plan and payment type, and starts payment once
 * the agreement is accepted. Replies come through EventBus subscribers on the main thread,
 * registered in initPayMethods: the product list fills the plan views, a PayEvent with an order
 * number starts a background status poll, and that poll posts a PayResultEvent that hides the
 * spinner and reports the outcome. The polling flag is shared with onDetachedFromWindow, which
 * clears it and unregisters the bus.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xebz.pinyin.R;
import com.ellerex.pinyin01.net.BaseDto;
import com.ellerex.pinyin01.net.CacheUtils;
import com.ellerex.pinyin01.net.DataResponse;
import com.ellerex.pinyin01.net.HttpUtils;
import com.ellerex.pinyin01.net.InterfaceManager.LoginNet;
import com.ellerex.pinyin01.net.InterfaceManager.PayInterface;
import com.ellerex.pinyin01.net.Linq;
import com.ellerex.pinyin01.net.PayDao;
import com.ellerex.pinyin01.net.common.CommonApiService;
import com.ellerex.pinyin01.net.common.dto.OrderStatusDto;
import com.ellerex.pinyin01.net.common.vo.LoginVO;
import com.ellerex.pinyin01.net.common.vo.OrderVO;
import com.ellerex.pinyin01.net.common.vo.ProductVO;
import com.ellerex.pinyin01.net.common.vo.UserFeatureVO;
import com.ellerex.pinyin01.net.constants.FeatureEnum;
import com.ellerex.pinyin01.net.constants.PayTypeEnum;
import com.ellerex.pinyin01.net.event.AutoLoginEvent;
import com.ellerex.pinyin01.net.event.PayEvent;
import com.ellerex.pinyin01.net.event.PayResultEvent;
import com.ellerex.pinyin01.ui.HttpPrivacy3Activity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付dialog
 */
public class VipPayDialog extends LoadingDialog implements IWXAPIEventHandler {
    /**
     * Used for toasts, alert dialogs, the payment calls and setting a result when payment success
     * is confirmed.
     */
    public final Activity activity;

    // 支付产品列表
    public ArrayList<ProductVO> products;

    // 选择的套餐索引
    public int selectedIndex;

    //选择的微信或者支付宝 1--微信 2--支付宝
    public int payType = 1;

    //微信Api
    public IWXAPI wxApi;

    //支付方式布局
    public LinearLayout wxLayout;
    public LinearLayout alipayLayout;

    public TextView yesButton;
    /**
     * Whether the user accepted the agreement; pay stops while this is false and shows
     * protocolLayout instead. Both agreement toggles flip it and yesButton forces it true.
     */
    public boolean agreed;
    public ImageView agreeCheckBox;
    public RelativeLayout protocolLayout;

    public ImageView wxCheckBox;
    public ImageView alipayCheckBox;

    //套餐标题部分TextView
    public TextView title1;
    public TextView title2;
    public TextView title3;
    public TextView price1;
    public TextView price2;
    public TextView price3;

    //选中的套餐背景
    public RelativeLayout bg1;
    public RelativeLayout bg2;
    public RelativeLayout bg3;

    // 是否继续轮询订单状态
    public final AtomicBoolean polling = new AtomicBoolean();

    /**
     * The activity doubles as the dialog context; initView runs here, so the layout, listeners,
     * bus registration and first product request all happen at construction, before show is
     * called.
     */
    public VipPayDialog(@NonNull Activity context) {
        super(context, R.style.dialogTheme2);
        this.activity = context;
        initView();
    }

    /**
     * 选择套餐
     *
     * @param index 套餐索引
     */
    private void selectProduct(int index) {
        // Only the chosen index gets the selected background and the others are reset, so for
        // indexes 0 to 2 exactly one of the three plan views looks selected. The stored index is
        // later used by pay to pick from products.
        this.selectedIndex = index;
        bg1.setBackgroundResource(index == 0 ? R.mipmap.vip_s : R.mipmap.vip_n);
        bg2.setBackgroundResource(index == 1 ? R.mipmap.vip_s : R.mipmap.vip_n);
        bg3.setBackgroundResource(index == 2 ? R.mipmap.vip_s : R.mipmap.vip_n);
    }

    private void selectFirstPlan(View view) {
        selectProduct(0);
    }

    private void selectSecondPlan(View view) {
        selectProduct(1);
    }

    private void selectThirdPlan(View view) {
        selectProduct(2);
    }

    /**
     * 选择微信支付
     */
    private void selectWxPay(View view) {
        // selectWxPay and selectAlipay keep payType and the two checkbox images in step; pay maps
        // 1 to WXPAY_APP and any other value to ALIPAY_APP.
        this.payType = 1;
        wxCheckBox.setImageResource(R.mipmap.newcheckbox_s);
        alipayCheckBox.setImageResource(R.mipmap.newcheckbox_n);
    }

    /**
     * 选择支付宝pay
     */
    private void selectAlipay(View view) {
        this.payType = 2;
        wxCheckBox.setImageResource(R.mipmap.newcheckbox_n);
        alipayCheckBox.setImageResource(R.mipmap.newcheckbox_s);
    }

    /**
     * 点击了支付按钮
     */
    private void onPayClick(View view) {
        pay();
    }

    /**
     * 发起支付
     */
    public final void pay() {
        // Checks run in order: network first, then agreement, then a product; the agreement step
        // shows protocolLayout, whose confirm button sets agreed and calls pay again.
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(activity, "请连接网络", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!agreed) {
            protocolLayout.setVisibility(View.VISIBLE);
            return;
        }
        PayTypeEnum payTypeEnum = this.payType == 1 ? PayTypeEnum.WXPAY_APP : PayTypeEnum.ALIPAY_APP;
        // PayDao is a singleton, so it is given this activity and the WX API before each payment;
        // onDetachedFromWindow clears the activity again.
        PayDao.getInstance().setActivity(this.activity).setApi(wxApi);
        ProductVO productVO = null;
        // With no products loaded the toast below is shown; otherwise selectedIndex picks the
        // plan, and VipBus resets it to 0 for each new list.
        if (null != products && products.size() > 0) {
            productVO = products.get(this.selectedIndex);
        }
        if (null != productVO) {
            PayInterface.pay(this.activity, productVO, payTypeEnum, "", "");
        } else {
            Toast.makeText(activity, "请选择商品", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示初始化数据失败
     */
    public final void showInitError() {
        // The retry button calls loadProducts, which shows the spinner and requests the list
        // again, so a load that keeps failing can bring this prompt back.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示")
                .setMessage("初始化数据失败，请重试！")
                .setCancelable(true)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadProducts();
                    }
                });
        AlertDialog dialog1 = builder.create();
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.show();
    }

    private void exitOnConfirm(DialogInterface dialog, int which) {
        // Confirming success resets the login date through LoginNet, marks the host activity's
        // result as RESULT_OK and closes this dialog.
        LoginNet.resetLoginDate();
        activity.setResult(Activity.RESULT_OK);
        dismiss();
    }

    public final void showPaySuccess() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Not cancelable, so the way out is the confirm button and its exitOnConfirm step.
        builder.setTitle("提示")
                .setMessage("支付成功")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> exitOnConfirm(dialog, which));
        builder.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VipBus(ArrayList<ProductVO> products) {
        if (products != null && products.size() > 0) {
            try {
                this.products = products;
                int productCount = products.size();
                if (productCount == 1) {
                    bg1.setVisibility(RelativeLayout.VISIBLE);
                    String str1 = this.describeFeatures(products.get(0));
                    title1.setText(str1 + "会员");
                    price1.setText("" + new DecimalFormat("#.#").format(products.get(0).getPrice()) + "");
                } else if (productCount == 2) {
                    bg1.setVisibility(RelativeLayout.VISIBLE);
                    bg2.setVisibility(RelativeLayout.VISIBLE);
                    title1.setText(this.describeFeatures(products.get(0)) + "会员");
                    price1.setText("" + new DecimalFormat("#.#").format(products.get(0).getPrice()) + "");
                    title2.setText(this.describeFeatures(products.get(1)) + "会员");
                    price2.setText("" + new DecimalFormat("#.#").format(products.get(1).getPrice()) + "");
                } else if (productCount == 3) {
                    bg1.setVisibility(RelativeLayout.VISIBLE);
                    bg2.setVisibility(RelativeLayout.VISIBLE);
                    bg3.setVisibility(RelativeLayout.VISIBLE);
                    title1.setText(this.describeFeatures(products.get(0)) + "会员");
                    price1.setText("" + new DecimalFormat("#.#").format(products.get(0).getPrice()) + "");
                    title2.setText(this.describeFeatures(products.get(1)) + "会员");
                    price2.setText("" + new DecimalFormat("#.#").format(products.get(1).getPrice()) + "");
                    title3.setText(this.describeFeatures(products.get(2)) + "会员");
                    price3.setText("" + new DecimalFormat("#.#").format(products.get(2).getPrice()) + "");
                }
                // Selection returns to the first plan.
                selectProduct(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // An empty or null list shows the retry prompt while this dialog is showing.
            if (this.isShowing()) {
                showInitError();
            }
        }
        dismissProgress();
    }

    /**
     * Polls the order on a new thread until a final status stops it or polling is cleared
     * elsewhere. PENDING waits 3000 ms and asks again, so two pending replies followed by PAID
     * take about six seconds of waiting. CLOSED, PAID and REFUNDED clear polling and post a
     * PayResultEvent, which payResultEvent handles on the main thread.
     */
    public final void queryOrderStatus(String orderNo) {
        // The spinner shown here is hidden by payResultEvent.
        showProgress();
        polling.set(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                CommonApiService apiService = HttpUtils.getInstance().getService(CommonApiService.class);
                while (polling.get()) {
                    DataResponse<OrderVO> response = apiService.orderStatus(new OrderStatusDto(orderNo));
                    OrderVO orderVO = response.getData();
                    if (response.success()) {
                        switch (orderVO.getPayStatus()) {
                            case CLOSED:
                                polling.set(false);
                                EventBus.getDefault().post(new PayResultEvent()
                                        .setSuccess(false)
                                        .setResult("交易已关闭"));
                                break;
                            case PAID:
                                polling.set(false);
                                // A paid order fetches the user's features and writes them into
                                // the cached login data; if that fetch fails the event reports
                                // failure with a message asking for a restart, even though the
                                // payment went through.
                                DataResponse<List<UserFeatureVO>> featureVOList = apiService.userFeatures(new BaseDto());
                                if (featureVOList.success()) {
                                    LoginVO loginVO = CacheUtils.getLoginData();
                                    loginVO.setUserFeatures(featureVOList.getData());
                                    CacheUtils.setLoginData(loginVO);
                                    EventBus.getDefault().post(new PayResultEvent().setSuccess(true));
                                } else {
                                    EventBus.getDefault().post(new PayResultEvent()
                                            .setSuccess(false)
                                            .setResult("支付成功,获取信息出错,请重启软件"));
                                }
                                break;
                            case PENDING:
                                try {
                                    Thread.sleep(3000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case REFUNDED:
                                polling.set(false);
                                EventBus.getDefault().post(new PayResultEvent()
                                        .setSuccess(false)
                                        .setResult("已退款"));
                                break;
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * 组装产品描述
     */
    public final String describeFeatures(ProductVO productVO) {
        // Builds one line per product feature and joins the lines with newlines. A feature limited
        // by amount adds its amount description, one limited by time adds its length followed by
        // the unit's description, one with both limits gets both concatenated, and a feature with
        // neither becomes 终身. For example, a time-limited feature followed by an unlimited one
        // gives the time text, a newline, then 终身.
        return Linq.of(productVO.getProductFeatures())
                .map(p -> {
                    StringBuilder builder = new StringBuilder();
                    if (p.isLimitAmount()) {
                        builder.append(p.getAmountDesc());
                    }
                    if (p.isLimitExpireTime()) {
                        builder.append(p.getExpireLength() + p.getExpireUnit().getDesc());
                    }
                    if (!p.isLimitAmount() && !p.isLimitExpireTime()) {
                        return "终身";
                    }
                    return builder.toString();
                }).join("\n");
    }

    /**
     * 加载产品列表
     */
    public final void loadProducts() {
        // Shows the spinner, then asks for the product list; VipBus or loginEvent hides the
        // spinner when an answer arrives.
        showProgress();
        PayInterface.getProductList();
    }

    /**
     * 初始化View
     */
    public final void initView() {
        // Outside taps cannot close the dialog; it closes through the finished button, the home
        // menu item, a failed login or confirmed payment success.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_vip_puy);
        yesButton = findViewById(R.id.tvClickYes);
        protocolLayout = findViewById(R.id.relRoots3);
        findViewById(R.id.finished).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The finished button first closes an open protocol panel and dismisses the dialog
                // only when that panel is hidden.
                if (protocolLayout.getVisibility() == View.VISIBLE) {
                    protocolLayout.setVisibility(View.GONE);
                } else {
                    dismiss();
                }
            }
        });
        agreeCheckBox = findViewById(R.id.checkbox);
        // The agreement text and the checkbox both toggle agreed and swap the checkbox image.
        findViewById(R.id.tvClicks3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreed = !agreed;
                agreeCheckBox.setImageResource(agreed ? R.mipmap.check_c : R.mipmap.check_n);
            }
        });

        agreeCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreed = !agreed;
                agreeCheckBox.setImageResource(agreed ? R.mipmap.check_c : R.mipmap.check_n);
            }
        });
        findViewById(R.id.imgCloses).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                protocolLayout.setVisibility(View.GONE);
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming in the protocol panel hides it, marks the agreement accepted and
                // retries pay, which now gets past the agreement check.
                protocolLayout.setVisibility(View.GONE);
                agreed = true;
                agreeCheckBox.setImageResource(agreed ? R.mipmap.check_c : R.mipmap.check_n);
                pay();
            }
        });
        // A listener, even an empty one, makes the view clickable, so taps on it are consumed
        // instead of reaching views behind it.
        findViewById(R.id.viewclicks2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        findViewById(R.id.tvClickHyfwxy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacy3Activity.startIntent(activity, 123123);
            }
        });
        findViewById(R.id.tvClicks222).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacy3Activity.startIntent(activity, 123123);
            }
        });

        wxCheckBox = findViewById(R.id.imgCheckBoxWx);
        alipayCheckBox = findViewById(R.id.imgCheckBoxZfb);

        title1 = (TextView) findViewById(R.id.title1);
        title2 = (TextView) findViewById(R.id.title2);
        title3 = (TextView) findViewById(R.id.title3);

        price1 = (TextView) findViewById(R.id.number1);
        price2 = (TextView) findViewById(R.id.number2);
        price3 = (TextView) findViewById(R.id.number3);

        TextView price1Left = (TextView) findViewById(R.id.number1left);
        TextView price2Left = (TextView) findViewById(R.id.number2left);
        TextView price3Left = (TextView) findViewById(R.id.number3left);

        //选中的套餐背景
        bg1 = (RelativeLayout) findViewById(R.id.bg1);
        bg2 = (RelativeLayout) findViewById(R.id.bg2);
        bg3 = (RelativeLayout) findViewById(R.id.bg3);

        // Each plan background selects its own index through selectProduct.
        bg1.setOnClickListener(this::selectFirstPlan);
        bg2.setOnClickListener(this::selectSecondPlan);
        bg3.setOnClickListener(this::selectThirdPlan);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            // Width and height both come from ScreenUtils, which sets the dialog size.
            layoutParams.width = ScreenUtils.getScreenWidth();
            layoutParams.height = ScreenUtils.getScreenHeight();
            window.setAttributes(layoutParams);
        }

        // initPayMethods runs after all views are looked up, because it registers the bus whose
        // handlers write to the plan views.
        initPayMethods();
    }

    /**
     * 配置默认选择
     */
    public final void updatePayOptions() {
        // WX counts as available when the cached config holds a non-empty wxappId, and the other
        // type counts as available unless disableAlipay is true. Both layouts start hidden and
        // each available type is shown; when neither is available the ALIPAY_APP layout is still
        // shown, and the divider appears only when both are. Whenever WX is unavailable, payType
        // becomes 2 and its checkbox is marked.
        boolean wxDisabled = TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("wxappId", ""));
        boolean alipayDisabled = CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false);
        wxLayout.setVisibility(View.GONE);
        alipayLayout.setVisibility(View.GONE);
        boolean balipay = !alipayDisabled;
        boolean bwxpay = !wxDisabled;
        if (bwxpay)
            wxLayout.setVisibility(View.VISIBLE);
        if (balipay)
            alipayLayout.setVisibility(View.VISIBLE);
        //都没有值时显示一个支付宝(默认)
        if (!bwxpay && !balipay) {
            alipayLayout.setVisibility(View.VISIBLE);
        }
        //两个都启用时显示分割线
        if (balipay && bwxpay)
            findViewById(R.id.viewLines2).setVisibility(View.VISIBLE);
        //如果微信不可用，选择支付宝
        if (!bwxpay) {
            payType = 2;
            alipayCheckBox.setImageResource(R.mipmap.newcheckbox_s);
        }
    }

    public final void initPayMethods() {

        wxLayout = (LinearLayout) findViewById(R.id.linWx);
        alipayLayout = (LinearLayout) findViewById(R.id.linZfb);
        //注册事件总线
        EventBus.getDefault().register(this);
        wxLayout.setOnClickListener(this::selectWxPay);
        alipayLayout.setOnClickListener(this::selectAlipay);
        findViewById(R.id.tvPuys).setOnClickListener(this::onPayClick);
        // initWxApi and updatePayOptions both dereference the cached login data, so it has to be
        // present before the dialog is built.
        initWxApi();
        updatePayOptions();
        // The bus is registered above before this request, so a reply posted for it can reach
        // VipBus.
        loadProducts();
        // Already having the PINYIN_SHIZI feature only triggers a toast; the dialog still opens
        // and still allows buying.
        if (CacheUtils.canUse(FeatureEnum.PINYIN_SHIZI)) {
            Toast.makeText(this.activity, "提示：当前已是VIP会员", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent e) {
        dismissProgress();
        if (e != null && e.isSuccess()) {
            PayInterface.getProductList();
        } else {
            Toast.makeText(activity, "登录失败，请退出重新进入！", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    /**
     * 初始化微信Api
     */
    public final void initWxApi() {
        // The same wxappId config value creates the API and registers the app; the activity's
        // current intent is passed to handleIntent with this dialog as the handler.
        wxApi = WXAPIFactory.createWXAPI(activity, CacheUtils.getLoginData().getConfig("wxappId", ""));
        wxApi.handleIntent(activity.getIntent(), this);
        wxApi.registerApp(CacheUtils.getLoginData().getConfig("wxappId", ""));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the activity held by the PayDao singleton once the dialog leaves the window, and
        // stops polling the order for it.
        PayDao.getInstance().setActivity(null);
        polling.set(false);
        // The isRegistered check lets this run when registration never happened or was already
        // undone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home menu item closes the dialog and consumes the selection; other items go to
        // Dialog's default handling.
        if (android.R.id.home == item.getItemId()) {
            dismiss();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 支付完成异步通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        // A successful payment event carries the order number to poll; success is shown only after
        // queryOrderStatus confirms PAID, while a failed event just toasts its message.
        if (event.isSucceed()) {
            queryOrderStatus(event.getOrderNo());
        } else {
            Toast.makeText(activity, "" + event.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 订单状态轮询结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent event) {
        // Hides the spinner from queryOrderStatus before reporting; success opens the confirm
        // dialog, failure toasts the result text, and a null event shows a generic sync message.
        dismissProgress();
        if (event != null) {
            if (event.isSuccess()) {
                showPaySuccess();
            } else {
                Toast.makeText(activity, "" + event.getResult(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "数据同步失败，请重新登录或联系客服", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {

    }
}
