package coreioc

typealias ICoreIoC = CoreIoC
