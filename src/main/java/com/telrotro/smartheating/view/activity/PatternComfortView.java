/*
 * Shows and edits one heating mode's area list for the device identified by the stored MAC and SN
 * values. getPatternConfig, getAreaBranch and setPatternConfig each send a TCP frame and check
 * that the reply carries the request's message id. Each then posts a numbered message to the
 * handler, which makes all view updates. The edit button toggles btnStatus between view (1) and
 * edit (2). In edit mode, areas can be reordered by long-press dragging and given a priority
 * through a picker, and a second press saves. The context passed in must be an Activity, because
 * request failures finish it.
 */
package com.telrotro.smartheating.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.telrotro.iot.heating.bean.Area;
import com.telrotro.iot.heating.bean.AreaBranchConfig;
import com.telrotro.iot.heating.bean.AreaBranchItem;
import com.telrotro.iot.heating.bean.HeatingFrame;
import com.telrotro.iot.heating.bean.PatternHeatingConfig;
import com.telrotro.iot.heating.constant.CommandConstants;
import com.telrotro.iot.heating.util.GenerateFrameBytes;
import com.telrotro.smartheating.AppApplication;
import com.telrotro.smartheating.R;
import com.telrotro.smartheating.adapter.PatternAdapter;
import com.telrotro.smartheating.constant.ConstantsValue;
import com.telrotro.smartheating.http.LogUtil;
import com.telrotro.smartheating.util.UIUtils;
import com.telrotro.smartheating.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 舒适模式或睡眠模式(PatternType 1:睡眠, 2:舒适)页面
 */
public class PatternComfortView implements View.OnClickListener {
    private static final String TAG = "PatternComfortView";
    private Context context;
    /**
     * 1 for sleep and 2 for comfort; it is sent in the read request, and only type 2 loads in the
     * constructor.
     */
    private byte patternType;
    /**
     * The adapter receives this value with each data update, and a successful save sets it back to
     * 1.
     */
    private int btnStatus = 1;
    private View rootView;
    private Button editButton;
    private LinearLayout areaNameLayout;
    private TextView areaNameText;
    private LinearLayout emptyLayout;
    private RecyclerView recyclerView;
    private PatternAdapter adapter;
    private ItemTouchHelper touchHelper;

    /**
     * Filled from the device reply. The edit, save, picker and drag code all read and change its
     * area list in place, so it must be loaded before the edit button is used.
     */
    private PatternHeatingConfig patternConfig = null; //模式配置
    private List<AreaBranchItem> areaBranchItems;//采暖区域

    /**
     * Index into the area list of the item whose priority is being chosen, taken from the
     * message's arg1.
     */
    private int selectedIndex = -1;//设置优先级

    /**
     * pressedPosition comes from the long-press that starts a drag, and dropPosition from the
     * item's adapter position on release; a difference between them sets orderChanged.
     */
    private int pressedPosition = -1;//拖拽起始位置
    private int dropPosition = -1;//拖拽结束位置
    private boolean orderChanged;//顺序是否改变

    public PatternComfortView(Context context, byte patternType) {
        this.context = context;
        this.patternType = patternType;
        areaBranchItems = new ArrayList<>();

        initViews();
        if (patternType == 2) {
            getPatternConfig();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LogUtil.e(TAG, "响应字节出现错误");
                    break;

                case 1:
                    // With no configured areas, the empty layout replaces the name line and the
                    // list.
                    if (patternConfig.getAreas().size() == 0) {
                        areaNameLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        updateAreaDisplay();
                    }

                    break;

                case 2:
                    selectedIndex = msg.arg1;
                    showPriorityDialog();
                    break;

                case 3:
                    // Back to view mode, and the adapter redraws the saved list in its read-only
                    // form.
                    btnStatus = 1;
                    editButton.setText("编辑");
                    adapter.setData(btnStatus, patternConfig.getAreas());
                    LogUtil.i(TAG, "模式设置保存成功");
                    break;

                case 4:
                    // Builds a fresh area list for an unconfigured mode: each branch whose num is
                    // above 0 becomes an Area with its area id. For example, branches with num 2,
                    // 0 and 1 give two areas, from the first and third branches. setPatternConfig
                    // will not save them until each has a non-zero priority.
                    if (areaBranchItems.size() > 0) {
                        List<Area> areas = new ArrayList<>();
                        for (int i = 0; i < areaBranchItems.size(); i++) {
                            if (areaBranchItems.get(i).getNum() > 0) {
                                Area area = new Area(areaBranchItems.get(i).getAreaId(), (byte) 0);
                                areas.add(area);
                            }
                        }

                        patternConfig.setAreas(areas);
                        LogUtil.i(TAG, "----->patternHeatingBean：" + new Gson().toJson(patternConfig));

                        updateAreaDisplay();
                    } else {
                        areaNameLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }

                    break;

                case 10:
                    LogUtil.e(TAG, "msgId不同");
                    break;
            }
        }
    };

    /**
     * 手机端子机已绑定的区域支路地址及编号
     */
    public void getAreaBranch() {
        // Used only when the mode has no areas yet, to offer the areas bound to the device's
        // branches as a starting list.
        final HeatingFrame request = GenerateFrameBytes.getAreaBranch(ConstantsValue.getMacValue(), ConstantsValue.getSnValue());
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] frameBytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                // A reply with a different id answers another request and is dropped through
                // message 10.
                if (Arrays.equals(request.getMsgId(), response.getMsgId())) {
                    AreaBranchConfig areaBranchConfig = AreaBranchConfig.validateBytes(response.getMsg());
                    LogUtil.i(TAG, "----->AreaBranch：" + new Gson().toJson(areaBranchConfig));

                    areaBranchItems = areaBranchConfig.getAreaBranch();
                    handler.sendEmptyMessage(4);
                } else {
                    handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFail() {
                // A failed request closes the whole page after posting the refresh event, which is
                // why the context is cast to Activity.
                UIUtils.dismissDialog();
                PatternActivity.sendEvent();
                ((Activity) context).finish();
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
            }
        });
    }

    /**
     * PatternActivity lets the user switch tabs only when the other page returns 1 here.
     */
    public int getBtnStatus() {
        return btnStatus;
    }

    /**
     * 手机端获取配置某种模式下的区域配置情况
     */
    public void getPatternConfig() {
        // Called by the constructor for the comfort mode and by PatternActivity each time a tab is
        // chosen, so each switch replaces the local configuration with the device's current one.
        final HeatingFrame request = GenerateFrameBytes.getPatternConfig(ConstantsValue.getMacValue(),
                ConstantsValue.getSnValue(), patternType);
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] frameBytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), response.getMsgId())) {
                    patternConfig = PatternHeatingConfig.validateBytes(response.getMsg());
                    LogUtil.i(TAG, "----->PatternHeatingConfig：" + new Gson().toJson(patternConfig));

                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                PatternActivity.sendEvent();
                ((Activity) context).finish();
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
            }
        });
    }

    public View getView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_edit:
                // Entering edit mode: with no areas configured, the branch list is fetched to
                // build one; otherwise the adapter switches the current list to its edit form.
                if (btnStatus == 1) {
                    btnStatus = 2;
                    if (patternConfig.getAreas().size() == 0) {
                        getAreaBranch();
                    } else {
                        adapter.setData(btnStatus, patternConfig.getAreas());
                    }
                    editButton.setText("保存设置");
                } else if (btnStatus == 2) {
                    setPatternConfig();
                }
                break;
        }
    }

    public void setPatternConfig() {
        // Saving is refused while any area still has priority 0, the value that means none was
        // chosen.
        for (int i = 0; i < patternConfig.getAreas().size(); i++) {
            if (patternConfig.getAreas().get(i).getPriority() == 0) {
                Toast.makeText(context, "有区域尚未设置优先级", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Each area's list position becomes its 1-based order: after areas are dragged into the
        // sequence B, A, C, B gets order 1, A order 2 and C order 3.
        for (int i = 0; i < patternConfig.getAreas().size(); i++) {
            patternConfig.getAreas().get(i).setOrder((byte) (i + 1));
        }

        LogUtil.i(TAG, "----->setPatternConfig：" + new Gson().toJson(patternConfig));
        final HeatingFrame request = GenerateFrameBytes.setPatternConfig(ConstantsValue.getMacValue(), ConstantsValue.getSnValue(), patternConfig);
        AppApplication.sendTcpMessage(context, request, new AppApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] frameBytes, HeatingFrame response, String byteString) {
                UIUtils.dismissDialog();
                if (Arrays.equals(request.getMsgId(), response.getMsgId())) {
                    byte[] result = response.getMsg();
                    // Only a one-byte reply equal to RESPONSE_SUCCESS counts as saved; anything
                    // else goes to message 0 and edit mode stays on.
                    if (result.length == 1 && result[0] == CommandConstants.RESPONSE_SUCCESS) {
                        handler.sendEmptyMessage(3);
                    } else {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFail() {
                UIUtils.dismissDialog();
                PatternActivity.sendEvent();
                ((Activity) context).finish();
            }

            @Override
            public void onFinish() {
                UIUtils.dismissDialog();
            }
        });
    }

    /**
     * 滚轮选择器
     */
    public void showPriorityDialog() {
        OptionsPickerView pvOptions = BaseActivity.showPickerView(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Picker rows are 0-based while stored priorities start at 1, so the first row
                // gives priority 1 and 0 keeps meaning unset.
                patternConfig.getAreas().get(selectedIndex).setPriority((byte) (options1 + 1));
                adapter.setData(btnStatus, patternConfig.getAreas());
            }
        });

        pvOptions.setPicker(ConstantsValue.PRIORITY);
        pvOptions.show();
    }

    private void initAdapterListener() {
        adapter.setOnItemClickLinstener(new PatternAdapter.OnItemClickLinstener() {
            @Override
            public void onItemLongClick(PatternAdapter.MyViewHolder holder, View view, int position) {
                // Drags start only in edit mode, since isLongPressDragEnabled is false and this
                // listener is the only caller of startDrag.
                if (btnStatus == 2) {
                    pressedPosition = position;
                    touchHelper.startDrag(holder);
                }
            }
        });
    }

    private void initTouchHelper() {
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {

            /**
             * 当Item被滑出屏幕的时候调用.
             * @param viewHolder 滑动的ViewHolder
             * @param direction 滑动的方向
             */
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // 不处理滑动事件，所以这里不做任何处理
            }

            /**
             * 返回拖动方向标志，不支持swipe
             */
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // The grid branch is the one taken here, because initViews installs a
                // GridLayoutManager. Swipe flags are zero in both branches, so no swipe starts
                // even though isItemViewSwipeEnabled returns true.
                int dragFlags;
                int swipeFlags;
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {//网格布局
                    //Flags:四个方向,上下左右,right,left,up,down
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    swipeFlags = 0;
                } else {//线性布局
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    swipeFlags = 0;
                }
                LogUtil.e("ItemTouchHelper", "{getMovementFlags}dragFlags=" + dragFlags + ";swipeFlags=" + swipeFlags);
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            /**
             * 长按选中Item的时候开始调用
             */
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                LogUtil.e("ItemTouchHelper", "{onSelectedChanged}actionState=" + actionState);
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(70); // 添加震动感
                    viewHolder.itemView.setPressed(true);
                    viewHolder.itemView.setBackgroundColor(Color.parseColor("#535353"));
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            /**
             * 拖拽切换Item的时候
             * @param viewHolder
             * @param target
             */
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                final int fromPosition = viewHolder.getAdapterPosition(); //得到拖动ViewHolder的position
                final int toPosition = target.getAdapterPosition(); //得到目标ViewHolder的position

                LogUtil.e("ItemTouchHelper", "{onMove}fromPosition=" + fromPosition + ";toPosition=" + toPosition);
                /**
                 * swap方法是修改集合中的位置，
                 */
                if (fromPosition < toPosition) {// 分别把中间所有的item的位置重新交换
                    // Shifts by adjacent swaps so the items in between move one step. Dragging
                    // from 0 to 3 swaps 0-1, 1-2 and 2-3, which puts the dragged area at 3 and
                    // moves the old items 1 to 3 up to 0 to 2, matching notifyItemMoved.
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(patternConfig.getAreas(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(patternConfig.getAreas(), i, i - 1);
                    }
                }

                adapter.notifyItemMoved(fromPosition, toPosition); // 通知Adapter交换两个item的位置
                return true;
            }

            /**
             * 长按Item时不自动开始拖拽，由长按监听手动开始
             */
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            /**
             * 允许swipe
             */
            @Override
            public boolean isItemViewSwipeEnabled() {
                return true;
            }

            //手指松开调用
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // The full refresh at the end redraws every item, so the dark background and
                // pressed look set in onSelectedChanged do not linger on recycled views.
                super.clearView(recyclerView, viewHolder);
                LogUtil.e("ItemTouchHelper", "{clearView}viewHolder.getAdapterPosition=" + viewHolder.getAdapterPosition());
                viewHolder.itemView.setPressed(false);
                dropPosition = viewHolder.getAdapterPosition();

                LogUtil.e("ItemTouchHelper", "{clearView}currentPagePosition=" + pressedPosition);
                LogUtil.e("ItemTouchHelper", "{clearView}currentPageNewPosition=" + dropPosition);
                if (pressedPosition != dropPosition) {
                    orderChanged = true;
                }

                LogUtil.d(TAG, new Gson().toJson(patternConfig));
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                adapter.notifyDataSetChanged();
            }
        };

        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);
    }

    private void initViews() {
        // Inflated without a parent so that BasePagerAdapter can attach the view to the pager.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_pattern_comfort, null);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        areaNameLayout = rootView.findViewById(R.id.ll_area_name);
        areaNameText = rootView.findViewById(R.id.tv_area_name);
        emptyLayout = rootView.findViewById(R.id.ll_empty);
        editButton = rootView.findViewById(R.id.btn_edit);
        editButton.setOnClickListener(this);

        //GridLayoutManager 第二个参数为每行的列数
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter holds the handler so that a tap on an item can post message 2 with its
        // index.
        adapter = new PatternAdapter(context, handler);
        recyclerView.setAdapter(adapter);
        initTouchHelper();
        initAdapterListener();
    }

    private void updateAreaDisplay() {
        areaNameLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);

        // Builds the header as area names joined by "-" inside parentheses, in list order, looking
        // up each id in AREA_NAME; three areas give "(name1-name2-name3)".
        String areaStr = "(";
        for (int i = 0; i < patternConfig.getAreas().size(); i++) {
            byte areaId = patternConfig.getAreas().get(i).getId();
            // The closing parenthesis follows the last item (after a reorder the last id is not the count).
            if (i == patternConfig.getAreas().size() - 1) {
                areaStr += ConstantsValue.AREA_NAME.get(areaId) + ")";
            } else {
                areaStr += ConstantsValue.AREA_NAME.get(areaId) + "-";
            }
        }

        areaNameText.setText(areaStr + "");
        adapter.setData(btnStatus, patternConfig.getAreas());
    }
}
