package corepx

/** The PX module as it is registered on CoreIoC (com.cylanix.coremodules.px.PxProvider). */
interface ICorePx
