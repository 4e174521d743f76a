package dorberix.copiosus.frontend.activity

/**
 * Top-level buffer size for TCP transfers, shared across this package.
 */
const val TCP_BUFFER_SIZE = 1316
