package com.cylanix.coremodules.ioc

internal typealias CoreIoCImpl = IocContainer
