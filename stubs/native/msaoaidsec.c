/* Stand-in for the MSA OAID SDK's native library (libmsaoaidsec), which YfbApplication loads at start
 * in the main process: the SDK is not rebuilt (stubs/java/com/bun/miitmdid answers "not supported"),
 * so this library holds nothing; it exists so that System.loadLibrary("msaoaidsec") succeeds on the host. */
void msaoaidsec_stand_in(void) {
}
