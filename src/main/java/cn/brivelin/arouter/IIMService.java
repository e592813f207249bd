package cn.brivelin.arouter;

/**
 * The instant-messaging service that the app module offers to the others.
 */
public interface IIMService {
}
