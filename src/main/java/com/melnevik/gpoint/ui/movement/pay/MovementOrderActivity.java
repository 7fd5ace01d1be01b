/*
 * An order form for booking a movement. The user sets how many of each fee of one SKU to buy,
 * enters a phone and a remark, chooses whether to take insurance and which members it covers, and
 * may add a coupon. A fresh start uses the SKU passed in, or else the first SKU of the first time
 * slot, and loads it through the data store with SkuLoadListener. A restore rebuilds the form
 * straight from the saved Bundle. refreshTotal is the central recalculation: it counts people,
 * sets which fees can still be added, trims members and applies the coupon.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.entity.AddMyJoinEntityWrapper;
import com.melnevik.gpoint.model.entity.Movement;
import com.melnevik.gpoint.model.entity.SaleEntityWrapper;
import com.melnevik.gpoint.model.entity.SkuDetailEntityWrapper;
import com.melnevik.gpoint.model.entity.SubmitCardCodeEntityWrapper;
import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper.UserMember;
import com.melnevik.gpoint.ui.BaseFragmentActivity;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.ui.widget.ViewMulSwitcher;
import com.melnevik.gpoint.util.CommonUtils;
import com.melnevik.gpoint.util.DateFormatUtils;
import com.melnevik.gpoint.util.NumberFormatter;
import com.melnevik.gpoint.util.UiHelper;
import com.melnevik.gpoint.util.ViewAnimations;

import java.util.ArrayList;
import java.util.List;

public class MovementOrderActivity extends BaseFragmentActivity {
    EditText userPhoneInput;
    EditText remarkInput;
    LoadingDialog loadingDialog;
    ImageView insuranceSwitch;

    boolean useInsurance = true;
    /**
     * People covered by the chosen tickets, the sum of unitNum times buyNum over all fees. It is
     * recomputed in refreshTotal and used as the cap on insured members.
     */
    int userNum = 0;
    /**
     * userNum minus the members already chosen, shown as the number still to add.
     */
    int remainingMembers = 0;
    /**
     * Restored from saved state and passed to the fee adapter's setSelectedCount; it is 0 on a
     * fresh start.
     */
    int ticketNum;
    Movement movement;
    ArrayList<UserMember> selectedMembers;
    /**
     * The applied coupon, or null. refreshTotal drops it when the ticket total falls below its
     * least cost.
     */
    SubmitCardCodeEntityWrapper.CardCode cardCode;
    /**
     * The SKU the form is built on. On a fresh start it is selectedSku, or the movement's first
     * SKU when none was passed.
     */
    SkuDetailEntityWrapper.SkuExt skuExt;

    ViewMulSwitcher viewSwitcher;
    private ScrollView scrollView;
    private View backButton;
    private ImageView clearPhoneButton;
    private TextView startTimeText;
    private TextView endTimeText;
    private TextView nameText;
    private ListView priceList;
    private ListView memberList;
    private View saleLayout;
    private TextView totalPriceText;
    private SkuDetailEntityWrapper.SkuExt selectedSku;
    private View insuranceLayout;
    private View insuranceEditInsideLayout;
    private TextView insuranceNameText;
    private TextView insuranceNumText;
    private View insuranceEditLayout;
    private SkuFeeAdapter priceAdapter;
    private boolean canUseSale;
    private AddMyJoinEntityWrapper.AddMyJoinEntity addMyJoinEntity;
    private View payLayout;
    private View remarkLayout;
    private View memberAddLayout;
    private TextView saleNameText;
    private TextView salePriceText;
    private String userPhone = "";
    private String remark = "";

    MemberSelectAdapter memberAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent activityIntent = getIntent();
        movement = (Movement) activityIntent.getSerializableExtra("movement");
        canUseSale = activityIntent.getBooleanExtra("canUseSale", false);
        selectedSku = (SkuDetailEntityWrapper.SkuExt) activityIntent.getSerializableExtra("selectedSku");
        addMyJoinEntity = (AddMyJoinEntityWrapper.AddMyJoinEntity) activityIntent.getSerializableExtra("addMyJoinEntity");

        // Only plain fields are restored here. The views are filled later by setupContent, after
        // setContentView has bound them.
        if (savedInstanceState != null) {
            // 恢复数据
            useInsurance = savedInstanceState.getBoolean("useInsurance");
            userPhone = savedInstanceState.getString("user_phone");
            remark = savedInstanceState.getString("remark");
            selectedMembers = (ArrayList<UserMember>) savedInstanceState.getSerializable("selectedMembers");
            skuExt = (SkuDetailEntityWrapper.SkuExt) savedInstanceState.getSerializable("skuExt");
            userNum = savedInstanceState.getInt("userNum");
            ticketNum = savedInstanceState.getInt("ticketNum");
            cardCode = (SubmitCardCodeEntityWrapper.CardCode) savedInstanceState.getSerializable("cardCode");
        }

        setContentView(R.layout.activity_movement_order);

        viewSwitcher = (ViewMulSwitcher) findViewById(R.id.viewMulSwitcher);
        backButton = findViewById(R.id.iv_back_btn);
        nameText = (TextView) findViewById(R.id.txt_name);
        priceList = (ListView) findViewById(R.id.list_price);
        startTimeText = (TextView) findViewById(R.id.txt_time_start);
        endTimeText = (TextView) findViewById(R.id.txt_time_end);
        memberList = (ListView) findViewById(R.id.list_menber);

        insuranceSwitch = (ImageView) findViewById(R.id.iv_switch_insurance);
        clearPhoneButton = (ImageView) findViewById(R.id.iv_user_phone_clear);
        memberAddLayout = findViewById(R.id.layout_menber_add);
        insuranceEditInsideLayout = findViewById(R.id.layout_insurance_edit_inside);
        userPhoneInput = (EditText) findViewById(R.id.edt_user_phone);
        remarkInput = (EditText) findViewById(R.id.edt_remark);
        insuranceLayout = findViewById(R.id.layout_insurance);
        insuranceEditLayout = findViewById(R.id.layout_insurance_edit);
        insuranceNumText = (TextView) findViewById(R.id.txt_insurance_num_need_add);
        insuranceNameText = (TextView) findViewById(R.id.txt_insurance_name);
        startTimeText = (TextView) findViewById(R.id.txt_time_start);
        endTimeText = (TextView) findViewById(R.id.txt_time_end);
        totalPriceText = (TextView) findViewById(R.id.txt_totle_price);
        saleNameText = (TextView) findViewById(R.id.txt_sale_name);
        salePriceText = (TextView) findViewById(R.id.txt_sale_price);
        memberList = (ListView) findViewById(R.id.list_menber);
        saleLayout = findViewById(R.id.layout_sale);
        payLayout = findViewById(R.id.layout_pay);
        remarkLayout = findViewById(R.id.layout_remark);
        scrollView = (ScrollView) findViewById(R.id.scrollview);

        // A restore skips the network load and builds the form from the saved skuExt.
        if (savedInstanceState != null) {
            // 恢复数据
            setupContent(savedInstanceState);
        } else {
            skuExt = selectedSku;
            if (skuExt == null) {
                // Assumes the movement has at least one time slot holding at least one SKU.
                SkuDetailEntityWrapper.SkuTime skuTime = movement.getActivitySkuDetails().get(0);
                skuExt = skuTime.getSkus().get(0);
            }

            viewSwitcher.showLoading();
            AppBootstrap.getInstance().getDataStore().loadSkuDetail(
                    "" + skuExt.getSkuId(),
                    new SkuLoadListener(this),
                    "MovementOrderActivity");
        }
    }

    final void submitOrder() {
        loadingDialog = LoadingDialog.show(this);
        // The phone is read from the input rather than from the userPhone field, so the current
        // text is sent.
        int skuId = skuExt.getSkuId();
        String phone = userPhoneInput.getText().toString().trim();
        // Without insurance data the name stays empty and the id stays 0. The insurance flag is
        // sent separately, as 1 or 0 from useInsurance.
        String insuranceName = "";
        int insuranceId = 0;
        if (movement.getInsurance() != null) {
            try {
                insuranceId = Integer.parseInt(movement.getInsurance().getInsuranceId());
            } catch (Exception e) {
                // 保险编号不是数字时保持为 0
            }
            insuranceName = movement.getInsurance().getName();
        }
        // 0 stands for no coupon.
        int cardCodeId = cardCode != null ? cardCode.getCardCodeId() : 0;
        String remarkText = remarkInput.getText().toString().trim();
        AppBootstrap.getInstance().getDataStore().submitOrder(movement.getActivityId(), skuId, phone,
                getSelectedFees(), useInsurance ? 1 : 0, insuranceId, insuranceName, selectedMembers,
                cardCodeId, remarkText,
                new OrderSubmitListener(this),
                "MovementOrderActivity");
    }

    /**
     * savedInstanceState is only null-checked below, to tell a restore from a first build. Only a
     * first build forces insurance on and skips restoring members. On a first build a single-fee
     * SKU also gets one ticket.
     */
    void setupContent(final Bundle savedInstanceState) {
        viewSwitcher.showContent();
        backButton.requestFocus();
        backButton.setFocusableInTouchMode(true);
        backButton.setOnClickListener(new OrderBackClickListener(this));

        List<SkuDetailEntityWrapper.SkuFee> fees = skuExt.getActivitySkuFees();
        priceAdapter = new SkuFeeAdapter(this, fees);
        priceAdapter.setSelectedCount(ticketNum);
        for (SkuDetailEntityWrapper.SkuFee fee : priceAdapter.getFees()) {
            // This first pass compares only the SKU-wide stock with each fee's people per ticket:
            // stock 3 with unitNum 4 makes the fee not addable. refreshTotal later replaces these
            // flags.
            if (skuExt.getStock() >= fee.getUnitNum()) {
                fee.setCanNotAdd(false);
            } else {
                fee.setCanNotAdd(true);
            }
        }
        priceList.setAdapter(priceAdapter);
        priceAdapter.setCountListener(new PriceChangeListener(this));

        // A restored phone wins; otherwise the phone of the member held in AppState is shown.
        String phone = TextUtils.isEmpty(userPhone) ? AppState.getInstance().getMember().getPhone() : userPhone;
        UiHelper.setTextOrEmpty(phone, userPhoneInput);
        clearPhoneButton.setOnClickListener(new ClearPhoneClickListener(this));
        UiHelper.attachScrollOnTouch(userPhoneInput, scrollView, findViewById(R.id.layout_phone));

        // The remark is capped at 120 characters.
        CommonUtils.limitTextLength(remarkInput, 120);
        if (!TextUtils.isEmpty(remark)) {
            remarkInput.setText(remark);
        }
        UiHelper.attachScrollOnTouch(remarkInput, scrollView, remarkLayout);

        UiHelper.setTextOrEmpty(movement.getName(), nameText);
        startTimeText.setText(DateFormatUtils.formatDateTimeNoSeconds(skuExt.getStartTime()));
        endTimeText.setText(DateFormatUtils.formatDateTimeNoSeconds(skuExt.getEndTime()));

        if (movement.isIfInsurance()) {
            insuranceLayout.setVisibility(View.VISIBLE);
            if (savedInstanceState == null) {
                // 如果需要保险，则默认使用
                // 打开App是使用，若恢复数据则使用恢复的数据
                useInsurance = true;
            }
            refreshInsuranceState();
        } else {
            useInsurance = false;
            insuranceLayout.setVisibility(View.GONE);
        }

        insuranceSwitch.setOnClickListener(new InsuranceSwitchClickListener(this));
        memberAddLayout.setOnClickListener(new AddMemberOrderClickListener(this));
        // A restore rebuilds the member adapter from the saved list. A first build only updates
        // the counters, so memberAdapter stays null until setMembers runs.
        if (savedInstanceState != null) {
            setMembers(selectedMembers);
        } else {
            refreshMemberState();
        }

        saleLayout.setOnClickListener(new SaleClickListener(this));

        if (canUseSale) {
            saleLayout.setVisibility(View.VISIBLE);
            resetSaleDisplay();
        } else {
            saleLayout.setVisibility(View.GONE);
        }

        // Reapplying the saved coupon restores its texts. refreshTotal runs right after,
        // recomputes the total and may drop the coupon.
        if (savedInstanceState != null && cardCode != null) {
            applyCardCode(cardCode);
        }

        refreshTotal();

        payLayout.setOnClickListener(new PayClickListener(this));

        if (savedInstanceState == null && skuExt.getActivitySkuFees().size() == 1 && priceAdapter != null) {
            // 若只有一种价格，则实例化进来就帮用户购买一张票
            priceAdapter.increaseBuyNum(skuExt.getActivitySkuFees().get(0));
        }
    }

    /**
     * Returns the adapter's own fee objects, not copies, for fees with buyNum above 0. It stamps
     * the movement's category on each, so the adapter's fees change too.
     */
    final ArrayList<SkuDetailEntityWrapper.SkuFee> getSelectedFees() {
        ArrayList<SkuDetailEntityWrapper.SkuFee> selectedFees = new ArrayList<>();
        SkuDetailEntityWrapper.SkuFee newFee;
        for (SkuDetailEntityWrapper.SkuFee fee : priceAdapter.getFees()) {
            if (fee.getBuyNum() > 0) {
                newFee = fee;
                newFee.setCategoryId(movement.getCategory());
                selectedFees.add(newFee);
            }
        }
        return selectedFees;
    }

    void applyCardCode(SubmitCardCodeEntityWrapper.CardCode cardCode) {
        this.cardCode = cardCode;
        // The total shown here is the price carried by the coupon object. The next refreshTotal
        // replaces it with the local total minus the discount.
        salePriceText.setText("-￥" + NumberFormatter.formatNumber(cardCode.getCodeDiscount(), "0.##"));
        totalPriceText.setText(NumberFormatter.formatNumber(cardCode.getPrice(), "0.##"));
        UiHelper.setTextOrEmpty(cardCode.getTitle(), saleNameText);
    }

    private void resetSaleDisplay() {
        saleNameText.setText("");
        salePriceText.setText("请选择优惠券");
    }

    final void refreshTotal() {
        // stockNum counts tickets and userNum counts people. For example, buyNum 3 of a fee with
        // unitNum 2 and price 100 gives stockNum 3, userNum 6 and totalPrice 300.
        userNum = 0;
        int stockNum = 0;
        double totalPrice = 0;
        for (SkuDetailEntityWrapper.SkuFee fee : priceAdapter.getFees()) {
            stockNum += fee.getBuyNum();
            userNum = userNum + fee.getUnitNum() * fee.getBuyNum();
            totalPrice = totalPrice + fee.getPrice() * fee.getBuyNum();
        }
        for (SkuDetailEntityWrapper.SkuFee fee : priceAdapter.getFees()) {
            int stock = fee.getStock();
            // A fee stock of -1 means no per-fee limit. Otherwise the fee is blocked when what is
            // left cannot hold one more ticket: stock 5, unitNum 2 and buyNum 2 leave 1, which is
            // under 2.
            if (stock != -1 && stock - fee.getUnitNum() * fee.getBuyNum() < fee.getUnitNum()) {
                fee.setCanNotAdd(true);
                fee.setCanNotAddMsg("该票种能报名的总人数为" + fee.getStock());
            } else {
                fee.setCanNotAdd(false);
                // Next the SKU-wide stock is checked in people. SKU stock 10, userNum 6 and
                // unitNum 2 leave 4, so one more ticket fits.
                if (skuExt.getStock() - userNum >= fee.getUnitNum()) {
                    fee.setCanNotAdd(false);
                    // A negative limitBuyNum skips the ticket-count limit; otherwise reaching it
                    // blocks the fee with the entity's error tip. This line reads addMyJoinEntity,
                    // so start must be given one.
                    if (addMyJoinEntity.getLimitBuyNum()>=0){
                    	if (stockNum>=addMyJoinEntity.getLimitBuyNum()) {
                    		fee.setCanNotAdd(true);
                            fee.setCanNotAddMsg(addMyJoinEntity.getErrorTip());
    					} else {
    						fee.setCanNotAdd(false);
    					}
					}
                } else {
                    fee.setCanNotAdd(true);
                    fee.setCanNotAddMsg("该活动能报名的总人数为" + skuExt.getStock());
                }
            }
        }
        // Members are trimmed only after userNum is recomputed, because refreshMemberState uses it
        // as the cap.
        refreshMemberState();

        // 刷新优惠券金额
        if (cardCode != null) {
            // Example: a total of 80 with a least cost of 100 removes the coupon. A total of 150
            // with a discount of 200 would go negative, so it is clamped to 0.
            if (totalPrice >= cardCode.getLeastCost()) {
                totalPrice = totalPrice - cardCode.getCodeDiscount();
                if (totalPrice < 0) {
                    totalPrice = 0;
                }
            } else {
                cardCode = null;
                getApplicationContext();
                UiHelper.showToast("优惠券不符合使用要求,已移除");
                resetSaleDisplay();
            }
        }

        totalPriceText.setText(NumberFormatter.formatNumber(totalPrice, "0.##"));
    }

    final void refreshInsuranceState() {
        if (useInsurance) {
            // Both branches disable the switch while the edit area fades; the fade listeners are
            // given this activity.
            insuranceSwitch.setEnabled(false);
            insuranceSwitch.setImageResource(R.drawable.pic_switch_on);
            ViewAnimations.fadeIn(insuranceEditLayout, new InsuranceOnListener(this));
            String name = "";
            // A missing insurance object leaves the name empty instead of throwing.
            try {
                name = movement.getInsurance().getName();
            } catch (Exception e) {
            }
            UiHelper.setTextOrEmpty(name, insuranceNameText);
        } else {
            insuranceSwitch.setEnabled(false);
            insuranceSwitch.setImageResource(R.drawable.pic_switch_off);
            ViewAnimations.fadeOut(insuranceEditLayout, new InsuranceOffListener(this));
            insuranceNameText.setText("我不需要随行保险");
        }
    }

    final void refreshMemberState() {
        int selectedMenberNum = selectedMembers != null ? selectedMembers.size() : 0;
        // Extra members are dropped from the end. With 4 chosen and userNum 2, the last 2 are
        // removed and setMembers calls back here. The counts then match, so the else branch runs.
        if (selectedMenberNum > userNum) {
            getApplicationContext();
            UiHelper.showToast("保险成员超过活动限制,移除多余成员");
            int ableRremoveNum = selectedMenberNum - userNum;
            for (int x = 0; x < ableRremoveNum; x++) {
                selectedMembers.remove(selectedMembers.size() - 1);
            }
            setMembers(selectedMembers);
        } else {
            // 成员选择状态控制
            remainingMembers = userNum - selectedMenberNum;
            if (remainingMembers > 0) {
                memberAddLayout.setVisibility(View.VISIBLE);
            } else {
                memberAddLayout.setVisibility(View.GONE);
            }
            insuranceNumText.setText("" + remainingMembers);

            // 保险修改是否显示
            if(useInsurance){
                if (userNum==0) {
                    insuranceEditInsideLayout.setVisibility(View.GONE);
                } else {
                    insuranceEditInsideLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void setMembers(ArrayList<UserMember> members) {
        // The first call creates the adapter, using an empty list when given null; later calls
        // hand the new list to the existing adapter. Either way the counters are then refreshed.
        if (memberAdapter == null) {

            if (members == null) {
                members = new ArrayList<>();
            }
            memberAdapter = new MemberSelectAdapter(members);
            memberAdapter.setListener(new MemberSelectChangeListener(this));
            memberList.setAdapter(memberAdapter);
        } else {
            memberAdapter.setMembers(members);
        }

        refreshMemberState();
    }

    /**
     * Does nothing for a null activity. The extra keys must match the ones read in onCreate.
     */
    public static void start(Activity fromActivity, Movement movement, boolean canUseSale,
                             SkuDetailEntityWrapper.SkuExt skuExt, AddMyJoinEntityWrapper.AddMyJoinEntity addMyJoinEntity) {
        if (fromActivity != null) {
            Intent intent = new Intent(fromActivity, MovementOrderActivity.class);
            intent.putExtra("movement", movement);
            intent.putExtra("canUseSale", canUseSale);
            intent.putExtra("selectedSku", skuExt);
            intent.putExtra("addMyJoinEntity", addMyJoinEntity);
            int resultFlag = 10;
            fromActivity.startActivityForResult(intent, resultFlag);
            UiHelper.overrideTransition(fromActivity, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // Returns before the super call when the views are not bound yet.
                if (saleLayout == null) {
                    return;
                }
                // The key matches the one written by InsuranceMenberListActivity.finish.
                selectedMembers = (ArrayList<UserMember>) data.getSerializableExtra("selectedMembers");
                setMembers(selectedMembers);
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                if (saleLayout == null) {
                    return;
                }
                SaleEntityWrapper.SaleEntity saleEntity = (SaleEntityWrapper.SaleEntity) data.getSerializableExtra("saleEntity");
                // The data store checks the chosen coupon against the current fees, and
                // SaleApplyListener gets the answer.
                loadingDialog = LoadingDialog.show(this);
                AppBootstrap.getInstance().getDataStore().useCardCode("" + saleEntity.getCodeId(),
                        getSelectedFees(),
                        new SaleApplyListener(this),
                        "MovementOrderActivity");
            }
        } else if (requestCode == 10) {
            // An OK result from a step started with code 10 is passed on to this screen's own
            // caller, and the screen closes.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the restore in onCreate. Phone and remark are read from the
        // inputs, so text the user has typed is kept.
        outState.putBoolean("useInsurance", useInsurance);
        outState.putString("user_phone", userPhoneInput.getText().toString());
        outState.putString("remark", remarkInput.getText().toString());
        outState.putSerializable("selectedMembers", selectedMembers);
        outState.putSerializable("skuExt", skuExt);
        outState.putInt("userNum", userNum);
        outState.putInt("ticketNum", ticketNum);
        outState.putSerializable("cardCode", cardCode);

        super.onSaveInstanceState(outState);
    }
}
