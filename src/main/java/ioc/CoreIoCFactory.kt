package ioc

typealias CoreIoCFactory = coreioc.CoreIoCFactory
