/*
 * Stand-in for the terminal vendor's library libStSerialPort.so (which cannot be had): every
 * native of com.ralvivan.support.util.SerialPort.NativeFunctions and of its nested class V0,
 * written over the real POSIX calls of the machine it is built on. The Maven build compiles it
 * with gcc into target/native/libStSerialPort.so, which tests find on java.library.path.
 *
 * Conventions of the Java side: each call returns >= 0 on success and -1 on failure; the errno
 * of the last failing call of the thread is kept for V0.errno(). V0.Termios mirrors the kernel's
 * struct termios (four ints, c_line, c_cc[19]); the open flags are the ARM Linux values.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <string.h>
#include <termios.h>
#include <unistd.h>
#include <sys/file.h>
#include <sys/ioctl.h>
#include <sys/select.h>

#define V0(name) Java_com_ralvivan_support_util_SerialPort_00024NativeFunctions_00024V0_##name
#define KERNEL_NCCS 19
#define KERNEL_TCGETS 0x5401
#define KERNEL_TCSETS 0x5402

/* the kernel's struct termios, as TCGETS/TCSETS take it */
struct kernel_termios {
	unsigned int c_iflag, c_oflag, c_cflag, c_lflag;
	unsigned char c_line;
	unsigned char c_cc[KERNEL_NCCS];
};

static __thread int last_errno;

static int result(int r)
{
	if (r < 0)
		last_errno = errno;
	return r < 0 ? -1 : r;
}

static const struct { int rate; int flag; } speeds[] = {
	{ 0, B0 }, { 50, B50 }, { 75, B75 }, { 110, B110 }, { 134, B134 }, { 150, B150 },
	{ 200, B200 }, { 300, B300 }, { 600, B600 }, { 1200, B1200 }, { 1800, B1800 },
	{ 2400, B2400 }, { 4800, B4800 }, { 9600, B9600 }, { 19200, B19200 }, { 38400, B38400 },
	{ 57600, B57600 }, { 115200, B115200 }, { 230400, B230400 }, { 460800, B460800 },
	{ 500000, B500000 }, { 576000, B576000 }, { 921600, B921600 }, { 1000000, B1000000 },
	{ 1152000, B1152000 }, { 1500000, B1500000 }, { 2000000, B2000000 },
	{ 2500000, B2500000 }, { 3000000, B3000000 }, { 3500000, B3500000 },
	{ 4000000, B4000000 },
};
#define SPEED_COUNT ((int) (sizeof(speeds) / sizeof(speeds[0])))

/* Java Termios object <-> kernel termios */
static jfieldID termios_field(JNIEnv *env, jobject t, const char *name, const char *sig)
{
	return (*env)->GetFieldID(env, (*env)->GetObjectClass(env, t), name, sig);
}

static void termios_from_java(JNIEnv *env, jobject t, struct kernel_termios *k)
{
	jbyteArray cc = (*env)->GetObjectField(env, t, termios_field(env, t, "c_cc", "[B"));
	k->c_iflag = (*env)->GetIntField(env, t, termios_field(env, t, "c_iflag", "I"));
	k->c_oflag = (*env)->GetIntField(env, t, termios_field(env, t, "c_oflag", "I"));
	k->c_cflag = (*env)->GetIntField(env, t, termios_field(env, t, "c_cflag", "I"));
	k->c_lflag = (*env)->GetIntField(env, t, termios_field(env, t, "c_lflag", "I"));
	k->c_line = (*env)->GetByteField(env, t, termios_field(env, t, "c_line", "B"));
	if (cc != NULL) {
		jsize n = (*env)->GetArrayLength(env, cc);
		(*env)->GetByteArrayRegion(env, cc, 0, n < KERNEL_NCCS ? n : KERNEL_NCCS, (jbyte *) k->c_cc);
	}
}

static void termios_to_java(JNIEnv *env, jobject t, const struct kernel_termios *k)
{
	jbyteArray cc = (*env)->NewByteArray(env, KERNEL_NCCS);
	(*env)->SetByteArrayRegion(env, cc, 0, KERNEL_NCCS, (const jbyte *) k->c_cc);
	(*env)->SetObjectField(env, t, termios_field(env, t, "c_cc", "[B"), cc);
	(*env)->SetIntField(env, t, termios_field(env, t, "c_iflag", "I"), k->c_iflag);
	(*env)->SetIntField(env, t, termios_field(env, t, "c_oflag", "I"), k->c_oflag);
	(*env)->SetIntField(env, t, termios_field(env, t, "c_cflag", "I"), k->c_cflag);
	(*env)->SetIntField(env, t, termios_field(env, t, "c_lflag", "I"), k->c_lflag);
	(*env)->SetByteField(env, t, termios_field(env, t, "c_line", "B"), k->c_line);
}

/* the int field of java.io.FileDescriptor: "descriptor" on Android, "fd" on OpenJDK */
static jfieldID descriptor_field(JNIEnv *env, jclass c)
{
	jfieldID f = (*env)->GetFieldID(env, c, "descriptor", "I");
	if (f == NULL) {
		(*env)->ExceptionClear(env);
		f = (*env)->GetFieldID(env, c, "fd", "I");
	}
	return f;
}

JNIEXPORT jint JNICALL V0(getVersion)(JNIEnv *env, jclass c)
{
	return 1;
}

JNIEXPORT jint JNICALL Java_com_ralvivan_support_util_SerialPort_00024NativeFunctions_getMinVersion(JNIEnv *env, jclass c)
{
	return 1;
}

JNIEXPORT jint JNICALL Java_com_ralvivan_support_util_SerialPort_00024NativeFunctions_getMaxVersion(JNIEnv *env, jclass c)
{
	return 1;
}

JNIEXPORT jint JNICALL V0(open)(JNIEnv *env, jclass c, jstring path, jint flags)
{
	/* the Java constants are ARM's; these four bits differ on other machines */
	int host = flags & ~(040000 | 0100000 | 0200000 | 0400000);
	const char *p;
	int r;

	if (flags & 040000) host |= O_DIRECTORY;
	if (flags & 0100000) host |= O_NOFOLLOW;
	if (flags & 0200000) host |= O_DIRECT;
	if (flags & 0400000) host |= O_LARGEFILE;
	if (path == NULL || (p = (*env)->GetStringUTFChars(env, path, NULL)) == NULL) {
		last_errno = EINVAL;
		return -1;
	}
	r = result(open(p, host));
	(*env)->ReleaseStringUTFChars(env, path, p);
	return r;
}

JNIEXPORT jint JNICALL V0(tcgetattr)(JNIEnv *env, jclass c, jint fd, jobject t)
{
	struct kernel_termios k;

	if (result(ioctl(fd, KERNEL_TCGETS, &k)) < 0)
		return -1;
	termios_to_java(env, t, &k);
	return 0;
}

JNIEXPORT jint JNICALL V0(tcsetattr)(JNIEnv *env, jclass c, jint fd, jint opt, jobject t)
{
	struct kernel_termios k;

	/* a short c_cc keeps the device's current entries beyond its end */
	if (result(ioctl(fd, KERNEL_TCGETS, &k)) < 0)
		return -1;
	termios_from_java(env, t, &k);
	/* TCSANOW/TCSADRAIN/TCSAFLUSH name the same requests as TCSETS/TCSETSW/TCSETSF */
	if (opt >= TCSANOW && opt <= TCSAFLUSH)
		opt += KERNEL_TCSETS;
	return result(ioctl(fd, opt, &k));
}

JNIEXPORT jint JNICALL V0(cfmakeraw)(JNIEnv *env, jclass c, jobject t)
{
	struct kernel_termios k;

	memset(&k, 0, sizeof(k));
	termios_from_java(env, t, &k);
	k.c_iflag &= ~(IGNBRK | BRKINT | PARMRK | ISTRIP | INLCR | IGNCR | ICRNL | IXON);
	k.c_oflag &= ~OPOST;
	k.c_lflag &= ~(ECHO | ECHONL | ICANON | ISIG | IEXTEN);
	k.c_cflag &= ~(CSIZE | PARENB);
	k.c_cflag |= CS8;
	k.c_cc[VMIN] = 1;
	k.c_cc[VTIME] = 0;
	termios_to_java(env, t, &k);
	return 0;
}

static jint get_speed(JNIEnv *env, jobject t)
{
	return (*env)->GetIntField(env, t, termios_field(env, t, "c_cflag", "I")) & CBAUD;
}

static jint set_speed(JNIEnv *env, jobject t, jint flag)
{
	jfieldID f = termios_field(env, t, "c_cflag", "I");

	if (flag & ~CBAUD) {
		last_errno = EINVAL;
		return -1;
	}
	(*env)->SetIntField(env, t, f, ((*env)->GetIntField(env, t, f) & ~CBAUD) | flag);
	return 0;
}

JNIEXPORT jint JNICALL V0(cfgetispeed)(JNIEnv *env, jclass c, jobject t)
{
	return get_speed(env, t);
}

JNIEXPORT jint JNICALL V0(cfgetospeed)(JNIEnv *env, jclass c, jobject t)
{
	return get_speed(env, t);
}

JNIEXPORT jint JNICALL V0(cfsetispeed)(JNIEnv *env, jclass c, jobject t, jint flag)
{
	return set_speed(env, t, flag);
}

JNIEXPORT jint JNICALL V0(cfsetospeed)(JNIEnv *env, jclass c, jobject t, jint flag)
{
	return set_speed(env, t, flag);
}

JNIEXPORT jint JNICALL V0(tcflow)(JNIEnv *env, jclass c, jint fd, jint action)
{
	return result(tcflow(fd, action));
}

JNIEXPORT jint JNICALL V0(tcflush)(JNIEnv *env, jclass c, jint fd, jint queue)
{
	return result(tcflush(fd, queue));
}

JNIEXPORT jint JNICALL V0(close)(JNIEnv *env, jclass c, jint fd)
{
	return result(close(fd));
}

JNIEXPORT jint JNICALL V0(flock)(JNIEnv *env, jclass c, jint fd, jint op)
{
	return result(flock(fd, op));
}

JNIEXPORT jint JNICALL V0(fcntl__IIJ)(JNIEnv *env, jclass c, jint fd, jint cmd, jlong arg)
{
	return result(fcntl(fd, cmd, (long) arg));
}

JNIEXPORT jint JNICALL V0(fcntl__IILcom_ralvivan_support_util_SerialPort_00024NativeFunctions_00024V0_00024Flock_2)(JNIEnv *env, jclass c, jint fd, jint cmd, jobject arg)
{
	jclass fc = (*env)->GetObjectClass(env, arg);
	jfieldID type = (*env)->GetFieldID(env, fc, "l_type", "S");
	jfieldID whence = (*env)->GetFieldID(env, fc, "l_whence", "S");
	jfieldID start = (*env)->GetFieldID(env, fc, "l_start", "J");
	jfieldID len = (*env)->GetFieldID(env, fc, "l_len", "J");
	jfieldID pid = (*env)->GetFieldID(env, fc, "l_pid", "I");
	struct flock l;
	int r;

	memset(&l, 0, sizeof(l));
	l.l_type = (*env)->GetShortField(env, arg, type);
	l.l_whence = (*env)->GetShortField(env, arg, whence);
	l.l_start = (*env)->GetLongField(env, arg, start);
	l.l_len = (*env)->GetLongField(env, arg, len);
	l.l_pid = (*env)->GetIntField(env, arg, pid);
	if ((r = result(fcntl(fd, cmd, &l))) >= 0) {
		(*env)->SetShortField(env, arg, type, l.l_type);
		(*env)->SetShortField(env, arg, whence, l.l_whence);
		(*env)->SetLongField(env, arg, start, l.l_start);
		(*env)->SetLongField(env, arg, len, l.l_len);
		(*env)->SetIntField(env, arg, pid, l.l_pid);
	}
	return r;
}

static int fill_set(JNIEnv *env, jintArray fds, fd_set *set, int nfds)
{
	jsize i, n = fds ? (*env)->GetArrayLength(env, fds) : 0;
	jint *p = n ? (*env)->GetIntArrayElements(env, fds, NULL) : NULL;

	FD_ZERO(set);
	for (i = 0; i < n; i++) {
		if (p[i] < 0 || p[i] >= FD_SETSIZE)
			continue;
		FD_SET(p[i], set);
		if (p[i] >= nfds)
			nfds = p[i] + 1;
	}
	if (p)
		(*env)->ReleaseIntArrayElements(env, fds, p, JNI_ABORT);
	return nfds;
}

/* the fds of the given array that select left in the set, as a new int[] */
static jintArray ready_of(JNIEnv *env, jintArray fds, fd_set *set)
{
	jsize i, n = fds ? (*env)->GetArrayLength(env, fds) : 0, count = 0;
	jint ready[FD_SETSIZE];
	jintArray out;

	for (i = 0; i < n; i++) {
		jint fd;
		(*env)->GetIntArrayRegion(env, fds, i, 1, &fd);
		if (fd >= 0 && fd < FD_SETSIZE && FD_ISSET(fd, set) && count < FD_SETSIZE)
			ready[count++] = fd;
	}
	out = (*env)->NewIntArray(env, count);
	(*env)->SetIntArrayRegion(env, out, 0, count, ready);
	return out;
}

JNIEXPORT jint JNICALL V0(select)(JNIEnv *env, jclass c, jintArray rs, jintArray ws, jintArray es,
		jlong sec, jlong usec, jobjectArray rslt)
{
	fd_set r, w, e;
	struct timeval tv = { (time_t) sec, (suseconds_t) usec };
	int nfds = fill_set(env, es, &e, fill_set(env, ws, &w, fill_set(env, rs, &r, 0)));
	int n = result(select(nfds, &r, &w, &e, &tv));

	if (n > 0 && rslt != NULL) {
		(*env)->SetObjectArrayElement(env, rslt, 0, ready_of(env, rs, &r));
		(*env)->SetObjectArrayElement(env, rslt, 1, ready_of(env, ws, &w));
		(*env)->SetObjectArrayElement(env, rslt, 2, ready_of(env, es, &e));
	}
	return n;
}

JNIEXPORT jint JNICALL V0(read)(JNIEnv *env, jclass c, jint fd, jbyteArray bs)
{
	jsize n = (*env)->GetArrayLength(env, bs);
	jbyte *p = (*env)->GetByteArrayElements(env, bs, NULL);
	int r = result(read(fd, p, n));

	(*env)->ReleaseByteArrayElements(env, bs, p, 0);
	return r;
}

JNIEXPORT jint JNICALL V0(write)(JNIEnv *env, jclass c, jint fd, jbyteArray bs)
{
	jsize n = (*env)->GetArrayLength(env, bs);
	jbyte *p = (*env)->GetByteArrayElements(env, bs, NULL);
	int r = result(write(fd, p, n));

	(*env)->ReleaseByteArrayElements(env, bs, p, JNI_ABORT);
	return r;
}

JNIEXPORT jobject JNICALL V0(xCreateCorrespondingFileDescriptorByFd)(JNIEnv *env, jclass c, jint fd)
{
	jclass fc = (*env)->FindClass(env, "java/io/FileDescriptor");
	jmethodID init = fc ? (*env)->GetMethodID(env, fc, "<init>", "()V") : NULL;
	jfieldID f = init ? descriptor_field(env, fc) : NULL;
	jobject o = f ? (*env)->NewObject(env, fc, init) : NULL;

	if (o == NULL) {
		(*env)->ExceptionClear(env);
		return NULL;
	}
	(*env)->SetIntField(env, o, f, fd);
	return o;
}

JNIEXPORT jint JNICALL V0(xPeekFdFromCorrespondingFileDescriptor)(JNIEnv *env, jclass c, jobject o)
{
	jfieldID f = o ? descriptor_field(env, (*env)->GetObjectClass(env, o)) : NULL;

	if (f == NULL) {
		(*env)->ExceptionClear(env);
		last_errno = EBADF;
		return -1;
	}
	return (*env)->GetIntField(env, o, f);
}

JNIEXPORT jint JNICALL V0(xGetSpeedFlag)(JNIEnv *env, jclass c, jint rate)
{
	int i;

	for (i = 0; i < SPEED_COUNT; i++)
		if (speeds[i].rate == rate)
			return speeds[i].flag;
	return -1;
}

JNIEXPORT jint JNICALL V0(xGetSpeedRate)(JNIEnv *env, jclass c, jint flag)
{
	int i;

	for (i = 0; i < SPEED_COUNT; i++)
		if (speeds[i].flag == flag)
			return speeds[i].rate;
	return -1;
}

JNIEXPORT jint JNICALL V0(errno)(JNIEnv *env, jclass c)
{
	return last_errno;
}
