/*
 * Loads the door-access password list page by page and exposes it with its request status. Setting
 * a page anchor starts a repository request through switchMap. The resulting Resource is mapped to
 * a Status and, on success, flattened into one list in which pinned keys come first and are marked
 * with the description "top". The next page anchor from each successful response is kept for
 * passing back through setPageAnchor. As with any Transformations chain, no request is made until
 * status or keys is observed.
 */
package com.taltevo.android.vendor.module.aclink.main.password.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.taltevo.aclink.rest.aclink.DoorAuthDTO;
import com.taltevo.aclink.rest.aclink.ListDoorAccessPasswordsRestResponse;
import com.taltevo.android.vendor.module.aclink.main.password.PasswordDataRepository;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 密码开门列表视图模型
 */
public final class PasswordViewModel extends AndroidViewModel {
    public final MutableLiveData<Long> _pageAnchor;
    public final MutableLiveData<Long> _nextPageAnchor;
    public final LiveData<Resource<RestResponseBase>> _resource;
    public final LiveData<Status> _status;
    public final LiveData<ArrayList<DoorAuthDTO>> _keys;

    public final LiveData<Status> status;
    public final LiveData<ArrayList<DoorAuthDTO>> keys;

    /**
     * 设置分页锚点。
     */
    public final void setPageAnchor(@Nullable Long pageAnchor) {
        // Every call makes switchMap call the repository again and get a new LiveData, even when
        // the anchor is null or unchanged. setValue must be called on the main thread.
        _pageAnchor.setValue(pageAnchor);
    }

    /**
     * 是否加载更多数据
     */
    public final boolean isLoadMore() {
        // A null anchor means the first page, so true means the current request is for a later
        // page.
        return _pageAnchor.getValue() != null;
    }

    /**
     * 下一分页锚点
     */
    @Nullable
    public final Long getNextPageAnchor() {
        // Written only inside the keys transformation, so it stays null until a successful
        // response has been processed while keys is observed.
        return _nextPageAnchor.getValue();
    }

    /**
     * 钥匙列表
     */
    public final LiveData<ArrayList<DoorAuthDTO>> getKeys() {
        return keys;
    }

    /**
     * 请求状态
     */
    public final LiveData<Status> getStatus() {
        return status;
    }

    public PasswordViewModel(@NotNull Application application) {
        super(application);
        _pageAnchor = new MutableLiveData<>();
        _nextPageAnchor = new MutableLiveData<>();
        // switchMap drops the previous request's LiveData when the anchor changes, so a late
        // result for an older anchor is not delivered.
        _resource = Transformations.switchMap(_pageAnchor, it -> {
            return PasswordDataRepository.INSTANCE.listDoorAccessPasswords(application, it);
        });
        _status = Transformations.map(_resource, it -> {
            return it.getStatus();
        });
        status = _status;
        // A fresh LiveData is built for each Resource. For non-success states it never gets a
        // value, so observers of keys are only called for successful password responses.
        _keys = Transformations.switchMap(_resource, it -> {
            MutableLiveData<ArrayList<DoorAuthDTO>> data = new MutableLiveData<>();
            if (it != null && it.getStatus() == Status.SUCCESS) {
                RestResponseBase response = it.getData();
                if (response != null && response instanceof ListDoorAccessPasswordsRestResponse) {
                    ListDoorAccessPasswordsRestResponse passwordsResponse = (ListDoorAccessPasswordsRestResponse) response;
                    if (passwordsResponse.getResponse() != null) {
                        ArrayList<DoorAuthDTO> keys = new ArrayList<>();

                        DoorAuthDTO doorAuth;
                        if (!(passwordsResponse.getResponse().getTopKeys() == null || passwordsResponse.getResponse().getTopKeys().isEmpty())) {
                            // The loop's update clause runs after each next(), so every top key
                            // gets its description set to "top". This changes the DTO objects held
                            // by the response itself.
                            for (Iterator iterator = passwordsResponse.getResponse().getTopKeys().iterator(); iterator.hasNext(); doorAuth.setDescription("top")) {
                                doorAuth = (DoorAuthDTO) iterator.next();
                            }

                            // Top keys go first and regular keys after: with 2 top and 3 regular
                            // keys, the list has five entries, and only indices 0 and 1 are
                            // tagged.
                            keys.addAll(passwordsResponse.getResponse().getTopKeys());
                        }

                        if (!(passwordsResponse.getResponse().getKeys() == null || passwordsResponse.getResponse().getKeys().isEmpty())) {
                            keys.addAll(passwordsResponse.getResponse().getKeys());
                        }

                        // Stored exactly as the response gives it, null included. It is set before
                        // the list is published, so an observer of keys can already read the new
                        // anchor.
                        _nextPageAnchor.setValue(passwordsResponse.getResponse().getNextAnchor());

                        // The list holds only this response's keys; nothing here merges it with
                        // earlier pages.
                        data.setValue(keys);
                    }
                }
            }
            return data;
        });
        keys = _keys;
    }
}
