package com.telrotro.smartheating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.smartheating.R;
import com.telrotro.smartheating.bean.Houses;
import com.telrotro.smartheating.util.SpUtil;

import java.util.List;

/**
 * 选择房屋页面
 */
public class HouseDialog extends Dialog {
    public Context context;
    /**
     * This is static, so each new instance replaces it, and taps in every instance go to the
     * latest one.
     */
    public static OnNewItemListener listener;
    public HouseAdapter adapter;
    public List<Houses> mData;
    public RecyclerView recyclerView;
    public TextView currentHouseText; //当前选择的房屋

    public HouseDialog(@NonNull Context context, int themeResId, List<Houses> data, OnNewItemListener listener) {
        super(context, themeResId);
        this.context = context;
        this.mData = data;
        HouseDialog.listener = listener;
    }

    public static Context getContext(HouseDialog houseDialog) {
        return houseDialog.context;
    }

    public static OnNewItemListener getListener() {
        return listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_house);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Bottom gravity anchors this dialog to the lower edge of the screen.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.dimAmount = 0.4f;
        getWindow().setAttributes(layoutParams);

        currentHouseText = findViewById(R.id.ll_current_house);
        // Appending "" turns a null stored name into the text "null".
        currentHouseText.setText(SpUtil.getHouseName() + "");

        recyclerView = findViewById(R.id.recyclerView);
        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager manager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(manager);
        adapter = new HouseAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * adapter is created in onCreate, so this must not run before the dialog has been created.
     */
    public void setmData(List<Houses> mData) {
        this.mData = mData;
        adapter.notifyDataSetChanged();
    }

    public class HouseAdapter extends RecyclerView.Adapter<HouseAdapter.HouseViewHolder> {

        @NonNull
        @Override
        public HouseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(HouseDialog.getContext(HouseDialog.this))
                    .inflate(R.layout.dialog_house_item, parent, false);
            return new HouseViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull HouseViewHolder holder, int position) {
            Houses houses = mData.get(position);
            // The current house is recognised by this joined text, not by an id. For example,
            // location "A", address "B" and remark "C" give "ABC", and any other house whose parts
            // join to "ABC" also shows as current. A null part appears as "null".
            String houseInfo = houses.getLocation() + houses.getAddress() + houses.getRemark(); //房屋信息
            if (SpUtil.getHouseName().equals(houseInfo)) {
                holder.itemLayout.setBackgroundColor(Color.parseColor("#E5C195"));
                holder.enterButton.setText("当前选择");
            } else {
                holder.itemLayout.setBackgroundColor(Color.parseColor("#E5E5E5"));
                holder.enterButton.setText("进入位置");
            }
            holder.nameText.setText(houseInfo);

            holder.enterButton.setOnClickListener(new View.OnClickListener() { //进入此房屋
                @Override
                public void onClick(View view) {
                    //不是当前选择的房屋才进入，否则只提示
                    if (!SpUtil.getHouseName().equals(houseInfo))
                        HouseDialog.getListener().OnItemClick(houses);
                    else
                        Toast.makeText(HouseDialog.getContext(HouseDialog.this), "当前选择  ", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list shows zero rows.
            return mData == null ? 0 : mData.size();
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        public class HouseViewHolder extends RecyclerView.ViewHolder {
            public Button enterButton;
            public TextView nameText;
            public RelativeLayout itemLayout;

            public HouseViewHolder(@NonNull View itemView) {
                super(itemView);
                enterButton = itemView.findViewById(R.id.btn_into);
                nameText = itemView.findViewById(R.id.tv_housename);
                itemLayout = itemView.findViewById(R.id.rl_item);
            }
        }
    }

    public interface OnNewItemListener {
        void OnItemClick(Houses e);
    }
}
