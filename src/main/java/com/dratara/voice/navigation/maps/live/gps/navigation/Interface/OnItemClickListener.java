/*
 * Four-action callback: one click carrying an int position and three without arguments;
 * OnCameraGpsClick starts with an uppercase letter.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.Interface;

public interface OnItemClickListener {
    void onClick(int position);

    void onWeatherClick();

    void onPermissionBtnClick();

    void OnCameraGpsClick();
}
