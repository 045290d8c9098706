/*
 * Singleton that starts three door-card REST calls: listing card authorisations, listing the
 * user's cards and syncing a card. Each call returns an empty MutableLiveData at once, and the
 * matching callback later fills it with a Resource. Each method builds a command, wraps it in a
 * request, attaches the callback and queues it with RestRequestManager, tagged with this instance.
 * Card listing also reads the cached card list before sending, so its callback can show that list
 * while the request runs, after it quits, or in place of an error. testAuths and testCards build
 * fixed sample envelopes with error code 200.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard;

import kotlin.collections.CollectionsKt;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;


import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.CardSyncStatusEnum;
import com.taltevo.aclink.rest.aclink.DoorAccessCardAuthDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessCardDTO;
import com.taltevo.aclink.rest.aclink.DoorAuthType;
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthCommand;
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthRequest;
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthsRestResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardCommand;
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardsRequest;
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardsRestResponse;
import com.taltevo.aclink.rest.aclink.SyncUserCardCommand;
import com.taltevo.aclink.rest.aclink.SyncUserCardRequest;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ICCardDataRepository {

    public static final ICCardDataRepository INSTANCE = new ICCardDataRepository();

    /**
     * Builds two authorisations, the FAIL one first, then keeps only those whose cardSyncStatus
     * equals the argument. For example, passing CardSyncStatusEnum.SUCCESS's code leaves only id
     * 123456, null keeps both, and a code matching neither leaves an empty list.
     */
    private final ListDoorAccessCardAuthsRestResponse testAuths(Byte cardSyncStatus) {
        ListDoorAccessCardAuthsRestResponse response = new ListDoorAccessCardAuthsRestResponse();
        response.setVersion("1.0.0");
        response.setErrorCode(200);
        response.setErrorDescription("OK");

        ListDoorAccessCardAuthResponse cards = new ListDoorAccessCardAuthResponse();
        DoorAccessCardAuthDTO item1 = new DoorAccessCardAuthDTO();
        item1.setId(123456L);
        item1.setName("示例门禁");
        item1.setStatus(CardSyncStatusEnum.SUCCESS.getCode());
        item1.setCardNo(1234567890L);
        item1.setOwnerType(AclinkValueOwnerType.ENTERPRISE.getCode());
        item1.setOwnerName("示例科技有限公司");
        item1.setCardSyncStatus(CardSyncStatusEnum.SUCCESS.getCode());

        DoorAccessCardAuthDTO item2 = new DoorAccessCardAuthDTO();
        item2.setId(234567L);
        item2.setName("测试");
        item2.setStatus(CardSyncStatusEnum.FAIL.getCode());
        item2.setCardNo(2345678910L);
        item2.setOwnerType(AclinkValueOwnerType.COMMUNITY.getCode());
        item2.setOwnerName("示例科技有限公司");
        item2.setCardSyncStatus(CardSyncStatusEnum.FAIL.getCode());

        // The filter below builds a new list and swaps it in rather than editing this one.
        cards.setDoorAccessCardAuths(CollectionsKt.listOf(new DoorAccessCardAuthDTO[]{item2, item1}));

        if (cardSyncStatus != null) {
            List<DoorAccessCardAuthDTO> items = new ArrayList<>();
            for (DoorAccessCardAuthDTO element : cards.getDoorAccessCardAuths()) {
                // Objects.equals compares the boxed Bytes, so an element with a null status never
                // matches and never causes an unboxing error.
                if (Objects.equals(element.getCardSyncStatus(), cardSyncStatus)) {
                    items.add(element);
                }
            }
            cards.setDoorAccessCardAuths(items);
        }

        response.setResponse(cards);
        return response;
    }

    /**
     * Returns one card whose status is SUCCESS but whose sync status is FAIL, inside a success
     * envelope.
     */
    private final ListDoorAccessCardsRestResponse testCards() {
        ListDoorAccessCardsRestResponse cards = new ListDoorAccessCardsRestResponse();
        cards.setVersion("1.0.0");
        cards.setErrorCode(200);
        cards.setErrorDescription("OK");

        ListDoorAccessCardResponse response = new ListDoorAccessCardResponse();
        DoorAccessCardDTO item = new DoorAccessCardDTO();
        item.setStatus(CardSyncStatusEnum.SUCCESS.getCode());
        item.setDoorType(DoorAuthType.FOREVER.getCode());
        item.setUserName("木村拓哉");
        item.setId(123456L);
        item.setCardNo(1234567890L);
        item.setSyncStatus(CardSyncStatusEnum.FAIL.getCode());
        response.setDoorAccessCards(CollectionsKt.listOf(item));

        cards.setResponse(response);
        return cards;
    }

    /**
     * The caller supplies the whole command. The returned LiveData stays empty until
     * ListDoorAccessCardAuthsCallback fires.
     */
    public final MutableLiveData<Resource<RestResponseBase>> listDoorAccessCardAuths(Context context, ListDoorAccessCardAuthCommand cmd) {
        MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();

        ListDoorAccessCardAuthRequest request = new ListDoorAccessCardAuthRequest(context, cmd);
        request.setRestCallback(new ListDoorAccessCardAuthsCallback(data));
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    public final MutableLiveData<Resource<RestResponseBase>> listDoorAccessCards(Context context) {
        // Read before the request is sent and handed to the callback. A null result, or a cache
        // without a body, means the callback has nothing to fall back on.
        ListDoorAccessCardsRestResponse cache = CacheAccessControl.loadICCardCache(context);

        MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();

        ListDoorAccessCardCommand cmd = new ListDoorAccessCardCommand();
        // A null user here throws NullPointerException at getId, before any request is queued.
        UserInfo userInfo = UserCacheSupport.get(context);
        cmd.setUserId(userInfo.getId());
        // The owner is always the current community with type COMMUNITY, the same owner that
        // syncUserCard uses.
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setOwnerType(AclinkValueOwnerType.COMMUNITY.getCode());

        ListDoorAccessCardsRequest request = new ListDoorAccessCardsRequest(context, cmd);
        request.setRestCallback(new ListDoorAccessCardsCallback(data, context, cache));
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    /**
     * cardId is copied into the command as is. Results and failures reach the LiveData through
     * SyncUserCardCallback, which keeps no cache.
     */
    public final MutableLiveData<Resource<RestResponseBase>> syncUserCard(Context context,
                                                             long cardId) {
        MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();

        SyncUserCardCommand cmd = new SyncUserCardCommand();
        cmd.setCardId(cardId);
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setOwnerType(AclinkValueOwnerType.COMMUNITY.getCode());

        SyncUserCardRequest request = new SyncUserCardRequest(context, cmd);
        request.setRestCallback(new SyncUserCardCallback(data));
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }
}
