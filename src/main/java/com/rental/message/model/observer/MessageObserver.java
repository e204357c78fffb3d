package com.rental.message.model.observer;

import android.content.Context;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.user.MessageData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.message.view.data.MessageViewData;
import com.rental.theme.event.MessageEvent;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class MessageObserver implements Observer<MessageData> {

    private OnGetDataListener<List<MessageViewData>> listener;
    private MessageData data;
    private List<MessageViewData> viewData;
    private int currentPage;
    private Context context;

    public MessageObserver(OnGetDataListener<List<MessageViewData>> listener,int currentPage,Context context) {
        this.listener = listener;
        this.currentPage=currentPage;
        this.context=context;
        viewData = new ArrayList<>();
    }

    @Override
    public void onCompleted() {
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null, "");
    }

    @Override
    public void onNext(MessageData dat) {
        data=dat;
        if (isRequestSuccess(data)) {
            sendClearPoint();
            for (MessageData.PayloadBean.MessageList message : data.getPayload().getList()) {
                MessageViewData mData = new MessageViewData();
                mData.setMessageDate(message.getMsgDate());
                mData.setMessageContent(message.getContent());
                mData.setCanLoadMore(isCanLoadMore(currentPage));
                mData.setForward(message.getForward());
                mData.setDescription(message.getDescription());
                viewData.add(mData);
            }
            listener.success(viewData);
        }

    }
    //清除消息红点标记，并发送消息已读的事件
    private void sendClearPoint(){
        MessageEvent event = new MessageEvent();
        SharePreferencesUtil.put(context,"message_point",false);
        event.setMessageCome(false);
        EventBus.getDefault().post(event);
    }

    public boolean isCanLoadMore(int currentPage){
        if (isHaveList(data)){
            int totalPages = Integer.valueOf(data.getPayload().getTotalPages());
            if (currentPage < totalPages - 1) {
                return true;
            }
        }
        return false;
    }

    private boolean isDataSuccess(MessageData data) {
        return JudgeNullUtil.isObjectNotNull(data) && JudgeNullUtil.isObjectNotNull(data.getPayload());
    }

    private boolean isRequestSuccess(MessageData data) {
        return isDataSuccess(data) && this.data.getCode() == 0;
    }

    private boolean isHaveList(MessageData data){
        return isRequestSuccess(data) && JudgeNullUtil.isObjectNotNull(this.data.getPayload().getList());
    }

    public List<MessageViewData> getViewData() {
        return viewData;
    }
}
