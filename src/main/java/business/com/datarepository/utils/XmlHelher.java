/*
 * Declares an empty utility class with no members or behaviour.
 */
package business.com.datarepository.utils;

public class XmlHelher {
}
