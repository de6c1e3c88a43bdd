package app.ioc

typealias CoreIoCFactory = coreioc.CoreIoCFactory
