package com.syvetor.basis.componentprovider.push

import com.alibaba.android.arouter.facade.template.IProvider

// Push module (ARouter provider); none is routed in this app.
interface IPushService : IProvider
