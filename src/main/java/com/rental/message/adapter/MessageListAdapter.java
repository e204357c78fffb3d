package com.rental.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltevio.framework.view.ViewBinding;
import com.rental.message.R;
import com.rental.message.view.data.MessageViewData;
import com.rental.theme.adapter.BaseHeaderBottomAdapter;
import com.rental.theme.event.OnRecycleViewItemClickListener;

import java.util.List;

import rx.functions.Action1;

public class MessageListAdapter extends BaseHeaderBottomAdapter<MessageViewData> {

    private Context context;
    private OnRecycleViewItemClickListener listener;
    private static final String FLAG_LINK = "SALE_ORDER";

    public MessageListAdapter(Context context, OnRecycleViewItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        emptyIcon = R.mipmap.icon_empty_no_message_detail;
        noDataDesc = context.getResources().getString(R.string.no_message_detail);
    }


    @Override
    protected ContentViewHolder getContentNewInstance(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_list, parent, false);
        return new MessageListHolder(view);
    }

    @Override
    public void setDataList(List<MessageViewData> list) {
        this.mDataList = list;
    }

    private class MessageListHolder extends ContentViewHolder {

        private View topView;
        private TextView messageDate;
        private TextView messageContent;
        private TextView reminder;
        private View linkView;

        MessageListHolder(View itemView) {
            super(itemView);
            messageDate = itemView.findViewById(R.id.messageDate);
            messageContent = itemView.findViewById(R.id.messageContent);
            reminder = itemView.findViewById(R.id.reminder);
            topView = itemView.findViewById(R.id.topView);
            linkView = itemView.findViewById(R.id.linkType);
        }

        @Override
        public void fillViewPage(int position) {
            messageDate.setText(mDataList.get(position).getMessageDate());
            messageContent.setText(mDataList.get(position).getMessageContent());
            if (!TextUtils.isEmpty(mDataList.get(position).getDescription())) {
                reminder.setVisibility(View.VISIBLE);
                reminder.setText(mDataList.get(position).getDescription());
            } else {
                reminder.setVisibility(View.GONE);
            }
            if (FLAG_LINK.equals(mDataList.get(position).getForward())) {
                linkView.setVisibility(View.VISIBLE);
            }
            if (position == 0) {
                topView.setVisibility(View.VISIBLE);
            } else {
                topView.setVisibility(View.GONE);
            }
        }

        @Override
        public void bindClick(final int position) {
            ViewBinding binding = new ViewBinding();
            binding.clicks(itemView, new Action1<Object>() {
                @Override
                public void call(Object ob) {
                    if (listener == null) {
                        return;
                    }
                    if (FLAG_LINK.equals(mDataList.get(position).getForward())) {
                        listener.click(position);
                    }
                }
            });
        }
    }

}
