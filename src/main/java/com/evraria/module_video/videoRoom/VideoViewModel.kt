/*
 * The view model type NewBiliVideoPlayerActivity is bound to; holds no state.
 */
package com.evraria.module_video.videoRoom

import com.evraria.lib_base.model.BaseViewModel

class VideoViewModel : BaseViewModel()
