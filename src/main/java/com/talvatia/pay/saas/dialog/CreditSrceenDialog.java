/*
 * Full-width filter popup for picking one credit-account holder and one cashier from two supplied
 * lists. The tab list switches selectType between 0 (credit holders) and 1 (cashiers).
 * selectPeopleType refills the shared peopleList from the matching source list and redraws both
 * lists. Tapping a person toggles the selection for the active tab only, and each selection is a
 * single string where "" means none. dismiss reports both selections through ScreenListener,
 * whether it is triggered by the close button, by a tap above the bottom panel or by a caller.
 */
package com.talvatia.pay.saas.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;

import java.util.ArrayList;
import java.util.List;

public class CreditSrceenDialog extends PopupWindow {
    ScreenListener listener;
    private RecyclerView peopleTypeRw, peopleRw;

    private View view;

    private List<String> creditList=new ArrayList<>();
    private List<String> cashierList=new ArrayList<>();

    private int itemHegiht;
    private int maxHeight;

    private Context mContext;

    private List<String> peopleList;
    private List<String> peopleTypeList;
    /**
     * Index into peopleTypeList: 0 is the credit holder tab and 1 is the cashier tab.
     */
    private int selectType = 0;
    private String selectCredit = "";
    private String selectCashier = "";

    private QuickAdapter<String> peopleTypeAdapter;
    private QuickAdapter<String> peopleListAdapter;
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId()==R.id.closeBtn){
                dismiss();
            }
        }
    };


    public CreditSrceenDialog(Context context, List<String> cashierList, List<String> creditList) {
        super();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.layout_bottom_screen_cerdit, null);
        mContext = context;
        peopleTypeRw = view.findViewById(R.id.peopleTypeRw);
        peopleRw = view.findViewById(R.id.peopleRw);
        RecyclerViewUitl.setVertcal(peopleRw);
        RecyclerViewUitl.setVertcal(peopleTypeRw);

        peopleList = new ArrayList<>();
        peopleTypeList = new ArrayList<>();


        // The source lists are kept by reference, not copied; selectPeopleType reads them again on
        // every tab switch and on every showAtLocation.
        this.cashierList=cashierList;
        this.creditList=creditList;

        peopleTypeList.add("挂账人");
        peopleTypeList.add("收银员");

        peopleTypeAdapter = new QuickAdapter<String>(peopleTypeList) {

            @Override
            public int getLayoutId(int type) {
                return R.layout.item_layout_credit_screen_people_type;
            }

            @Override
            public void convert(VH holder, String data, final int position) {
                TextView numberTxt = (TextView) holder.getView(R.id.typeTv);
                numberTxt.setText(data);

                View line = holder.getView(R.id.line);
                // The selected tab gets selected text and a visible underline; the rows redraw
                // when selectPeopleType notifies peopleTypeAdapter.
                numberTxt.setSelected(selectType == position);

                line.setVisibility(selectType == position ? View.VISIBLE : View.INVISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rapid repeat taps are ignored so that one gesture switches the tab only
                        // once.
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        selectPeopleType(position);
                    }
                });
            }
        };

        peopleTypeRw.setAdapter(peopleTypeAdapter);


        peopleListAdapter = new QuickAdapter<String>(peopleList) {
            @Override
            public int getLayoutId(int type) {
                return R.layout.item_select_people;
            }

            @Override
            public void convert(VH holder, String data, final int position) {
                TextView peopleTv = (TextView) holder.getView(R.id.peopleTv);
                ImageView selectIv = (ImageView) holder.getView(R.id.selectIv);
                peopleTv.setText(data);

                // Matching uses string equality, so two people with the same display name are
                // marked together.
                if (selectType == 0) {
                    if (data.equals(selectCredit)) {
                        peopleTv.setSelected(true);
                        selectIv.setVisibility(View.VISIBLE);
                    } else {
                        peopleTv.setSelected(false);
                        selectIv.setVisibility(View.INVISIBLE);
                    }

                } else {
                    if (data.equals(selectCashier)) {
                        peopleTv.setSelected(true);
                        selectIv.setVisibility(View.VISIBLE);
                    } else {
                        peopleTv.setSelected(false);
                        selectIv.setVisibility(View.INVISIBLE);
                    }
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        // Tapping the current person clears the selection to "", and tapping
                        // another person replaces it; the other tab's selection is not touched.
                        // For example, with selectCredit "A", tapping A gives "" and tapping B
                        // gives "B".
                        if (selectType == 0) {
                            if (data.equals(selectCredit)) {
                                selectCredit = "";
                            } else {
                                selectCredit = data;
                            }
                        } else {
                            if (data.equals(selectCashier)) {
                                selectCashier = "";
                            } else {
                                selectCashier = data;
                            }
                        }
                        peopleListAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        peopleRw.setAdapter(peopleListAdapter);

        itemHegiht = 40;

        maxHeight = ViewHelps.heightPs / 2;

        setPopWindows();

        view.findViewById(R.id.closeBtn).setOnClickListener(onClickListener);

    }

    public void setListener(ScreenListener listener) {
        this.listener = listener;
    }

    public interface ScreenListener {
        void callback(String selectCredit,String selectCasher);
    }

    /**
     * Sets both selections before showing; showAtLocation then resets to the credit tab but keeps
     * these values. The argument order is credit first, cashier second, which is the reverse of
     * the assignment order below.
     */
    public void setScreen(String selectCredit,String selectCasher){
        this.selectCashier=selectCasher;
        this.selectCredit=selectCredit;
    }
    private void selectPeopleType(int position) {
        selectType = position;
        peopleList.clear();
        if (selectType == 0) {
            peopleList.addAll(creditList);
        } else {
            peopleList.addAll(cashierList);
        }
        peopleListAdapter.notifyDataSetChanged();
        peopleTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Every show resets to tab 0 and refills the list. The height fills from y down to
        // ViewHelps.heightPs: for example 1920 - 300 = 1620. The vertical offset adds the
        // Activity's navigation bar height, so mContext must be an Activity.
        selectPeopleType(0);
        setHeight(ViewHelps.heightPs-y);
        super.showAtLocation(parent, gravity, x,  y+ViewHelps.getCurrentNavigationBarHeight((Activity) mContext));
    }

    private void setPopWindows() {
        // 0xB0000000 is a mostly opaque black backdrop. Disabling clipping lets the popup extend
        // beyond the screen bounds, which the height and offset set in showAtLocation rely on.
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        setContentView(view);
        setClippingEnabled(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        view.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The touch Y is in the root view's coordinates and is compared with the top of
                // bottomLy. Releasing a touch above the panel, in the dimmed area, dismisses the
                // popup. Returning true consumes every touch on the root view.
                int heigt = (int) motionEvent.getY();
                int bottomHeight = CreditSrceenDialog.this.view.findViewById(R.id.bottomLy).getTop();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (heigt < bottomHeight) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }


    @Override
    public void dismiss() {
        // The callback runs on every dismissal, so callers receive the current selections even
        // when the user simply closes the popup.
        if(listener!=null){
            listener.callback(selectCredit,selectCashier);
        }
        super.dismiss();
    }
}
