/*
 * A bottom sheet built entirely in code from a DoorAuthLiteDTO passed as JSON. newInstance stores
 * the JSON under EXTRA_DATA. onCreateView parses it and builds a centered vertical column with the
 * door name, the current code in large text and, when there is one, a line with the earlier code.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.android.volley.vendor.tools.GsonHelper

/**
 * The password of a key: its door, its current code and, when there is one, the earlier code.
 */
class PasswordBottomDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // newInstance always sets arguments, so requireArguments holds. When parsing gives null,
        // an empty DTO is used and every text falls back to an empty string.
        val dto = GsonHelper.fromJson(requireArguments().getString(EXTRA_DATA), DoorAuthLiteDTO::class.java) ?: DoorAuthLiteDTO()
        // 16dp is converted to pixels; for example, a density of 2.0 gives 32 px on every side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = dto.doorName ?: "" })
            addView(TextView(context).apply {
                // The two code views get framework ids so that they can be found by id; the door
                // name view has none.
                id = android.R.id.text1
                textSize = 28f
                text = dto.newCode ?: ""
            })
            // The earlier-code line is added only when oldCode has text; null or empty leaves it
            // out of the layout.
            if (!dto.oldCode.isNullOrEmpty()) {
                addView(TextView(context).apply {
                    id = android.R.id.text2
                    text = "原密码：${dto.oldCode}"
                })
            }
        }
    }

    companion object {
        private const val EXTRA_DATA = "data"

        @JvmStatic
        fun newInstance(json: String?): PasswordBottomDialog {
            return PasswordBottomDialog().apply { arguments = bundleOf(EXTRA_DATA to json) }
        }
    }
}
