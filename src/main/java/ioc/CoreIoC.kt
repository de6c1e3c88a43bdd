package ioc

typealias CoreIoC = coreioc.CoreIoC
