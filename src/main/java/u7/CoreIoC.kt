package u7

typealias CoreIoC = coreioc.CoreIoC
