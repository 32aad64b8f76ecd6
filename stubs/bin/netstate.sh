# Sourced by the network stand-ins (busybox, cat, start, stop, dhcpcd, netcfg, ndc): the terminal's
# interfaces are emulated in the folder $NET, never on this machine. $NET/IF/ exists while the
# interface exists (eth0: the card is powered) and holds addr, mask, hwaddr, up (a flag) and bytes
# ("rx tx"); $NET/route has one "gateway iface" line per default route; $NET/eth0.mac is the card's
# MAC. The DHCP server reads $NET/lease, the PPPoE access concentrator $NET/pppoe (key=value lines).
NET=${STUB_NET:-$(dirname "${STUB_PROPS:-/tmp/stub-props}")/stub-net}
if [ ! -f "$NET/route" ]; then
	mkdir -p "$NET/eth0"
	echo D8:80:0F:11:00:02 > "$NET/eth0.mac"
	cp "$NET/eth0.mac" "$NET/eth0/hwaddr"
	: > "$NET/route"
fi
# key=value lookup: val KEY FILE
val() { sed -n "s/^$1=//p" "$2" 2>/dev/null; }
