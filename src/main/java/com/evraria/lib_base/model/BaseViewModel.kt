/*
 * ViewModel base that BaseViewModelActivity's VM type parameter is bound to.
 */
package com.evraria.lib_base.model

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
