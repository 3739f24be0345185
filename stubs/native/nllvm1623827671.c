/*
 * Stand-in for the OAID (MSA) SDK's native library, libnllvm1623827671, which app/net2/OaidHelper
 * loads before any SDK call. The SDK is not served here; its Java stand-in (stubs/src/com/bun)
 * answers "not supported", so this library holds no code. build/resources.sh compiles it.
 */
