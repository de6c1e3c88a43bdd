package ioc

typealias ICoreIoC = coreioc.CoreIoC
