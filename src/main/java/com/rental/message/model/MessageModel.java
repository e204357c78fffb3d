package com.rental.message.model;

import android.content.Context;

import com.soltevio.netmodule.bean.user.MessageData;
import com.soltevio.netmodule.bean.user.User;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.message.model.observer.MessageObserver;
import com.rental.message.model.observer.UserInfoObserver;
import com.rental.message.presenter.listener.UserInfoDataListener;
import com.rental.message.view.data.MessageViewData;
import com.rental.theme.model.BaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageModel extends BaseModel {

    public MessageModel(Context context) {
        super(context);
    }

    public void request(OnGetDataListener<List<MessageViewData>> listener, int pageSize, int currentPage, Context context) {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("pageSize", Integer.toString(pageSize));
        parameters.put("currentPage", Integer.toString(currentPage));
        Observable<MessageData> observable = api.getMessageList(parameters);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageObserver(listener, currentPage, context));
    }

    public void requestUserInfo(UserInfoDataListener listener){
        Observable<User> userInfoObservable = api.getUserInfo();
        userInfoObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoObserver(listener));
    }
}
