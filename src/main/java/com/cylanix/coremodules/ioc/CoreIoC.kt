package com.cylanix.coremodules.ioc

typealias CoreIoC = coreioc.CoreIoC
