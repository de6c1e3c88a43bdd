package ioccontract

typealias CoreIoC = coreioc.CoreIoC
