package app.ioc

typealias CoreIoC = coreioc.CoreIoC
