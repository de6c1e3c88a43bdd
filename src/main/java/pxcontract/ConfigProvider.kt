package pxcontract

/** The PX module as the app holds it. */
interface ConfigProvider
