package com.eltarix.module_me.mvp.kotlin_mvp

class EditLinkManContract
