/*
 * Loads the door access card list on demand and exposes its load status and cards as LiveData.
 * Each refresh call sets the trigger, which switches to a fresh repository request, and both
 * status and cards are derived from that single resource stream. Nothing loads until refresh is
 * called and one of the LiveData values is observed.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.DoorAccessCardDTO
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardsRestResponse
import com.taltevo.android.vendor.module.aclink.main.iccard.ICCardDataRepository
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.RestResponseBase

class ICCardViewModel(application: Application) : AndroidViewModel(application) {

  private val _resource: LiveData<Resource<RestResponseBase>>
  private val _status: LiveData<Status>
  private val _cards: LiveData<List<DoorAccessCardDTO>>

  val cards: LiveData<List<DoorAccessCardDTO>> get() = _cards
  val status: LiveData<Status> get() = _status
  private val reloadTrigger = MutableLiveData<Boolean>()


  /**
   * The reload flag is only stored as the trigger value. The switchMap ignores it, so
   * refresh(true) and refresh() both start a new request.
   */
  fun refresh(reload: Boolean = false) {
    reloadTrigger.value = reload
  }

  init {
    _resource = Transformations.switchMap(reloadTrigger) {
      ICCardDataRepository.INSTANCE.listDoorAccessCards(application)
    }
    // Status has no value until the first refresh, because _resource has no source value before
    // then.
    _status = Transformations.map(_resource) { it.status }
    // Emits an empty list unless the request succeeded with at least one card
    _cards = Transformations.switchMap(_resource) {
      val live = MutableLiveData<List<DoorAccessCardDTO>>(listOf())
      if (it != null && it.status === Status.SUCCESS) {
        if (it.data is ListDoorAccessCardsRestResponse) {
          val response = it.data as ListDoorAccessCardsRestResponse?
          if (response != null && response.response != null && response.response.doorAccessCards != null) {
            if (!response.response.doorAccessCards.isEmpty()) {
              live.value = response.response.doorAccessCards
            }
          }
        }
      }
      live
    }
  }

}
